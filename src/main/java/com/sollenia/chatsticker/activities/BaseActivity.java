/*
 * Abstract base activity that routes the action bar's Up button to the back action and provides a
 * dialog fragment showing a message, an optional title and an OK button. The dialog's title id and
 * message travel in the fragment's argument Bundle, so it must be created through newInstance.
 */
package com.sollenia.chatsticker.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Up goes through onBackPressed, so subclasses that override back handling also control what
     * Up does; returning true marks the event as handled.
     */
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    public static final class MessageDialogFragment extends DialogFragment {
        private static final String ARG_TITLE_ID = "title_id";
        private static final String ARG_MESSAGE = "message";

        /**
         * Storing the values as arguments rather than fields lets them survive when the system
         * recreates the fragment with its no-argument constructor.
         */
        public static DialogFragment newInstance(@StringRes int titleId, String message) {
            DialogFragment fragment = new BaseActivity.MessageDialogFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_TITLE_ID, titleId);
            args.putString(ARG_MESSAGE, message);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int titleId = this.getArguments().getInt(ARG_TITLE_ID);
            String message = this.getArguments().getString(ARG_MESSAGE);
            AlertDialog.Builder builder = (new AlertDialog.Builder(this.getActivity())).setMessage(message).setCancelable(true).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dismiss();
            });
            // Zero means no title, since zero is never a valid resource id.
            if (titleId != 0) {
                builder.setTitle(titleId);
            }

            return builder.create();
        }
    }
}
