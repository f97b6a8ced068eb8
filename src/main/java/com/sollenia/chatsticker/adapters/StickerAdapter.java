/*
 * Shows the stickers of one pack in a grid for a StickerPackViewActivity, in one of two modes. In
 * "local" mode it lists the pack folder's files, leaving out the tray image. In "server" mode the
 * constructor splits the given Sticker list into a tray sticker and the rest, then starts
 * DownloadStickers. That task downloads the stickers into localStickerPath and reports progress to
 * the activity's loading text. When it finishes, it raises startingImagesCount so every cell
 * loads, registers each saved file with StickerContentProvider's matcher and starts the activity's
 * whitelist check. The activity's type, loading views and static Instance are state shared with
 * the activity.
 */
package com.sollenia.chatsticker.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.chatsticker.GlideApp;
import com.sollenia.chatsticker.R;
import com.sollenia.chatsticker.StickerContentProvider;
import com.sollenia.chatsticker.activities.StickerPackViewActivity;
import com.sollenia.chatsticker.retrofit.Sticker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static int ITEMS_PER_PAGE = 6;
    /**
     * getItemViewType is not overridden, so its default 0 makes every cell bind as
     * MENU_ITEM_VIEW_TYPE.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final AppCompatActivity activity;
    private final List<Sticker> stickerPack;
    private Bitmap bitmap;
    /**
     * How many server cells may load images before the download ends; onPostExecute raises it to
     * the full list size.
     */
    int startingImagesCount = 4;
    String[] data;
    File localStickerPath;
    File[] localFiles;
    List<Sticker> filteredSticker;
    /**
     * Set in server mode to the last sticker whose name contains "tray"; filteredSticker holds all
     * the others in their original order.
     */
    Sticker traySticker;

    /**
     * The activity must be a StickerPackViewActivity whose type is "local" or "server".
     * stickerData[1] is shown as each cell's name, and stickerData[0] is passed to the whitelist
     * check.
     */
    public StickerAdapter(AppCompatActivity activity, List<Sticker> stickerPack, String[] stickerData, File localPath) {

        this.activity = activity;
        this.stickerPack = stickerPack;
        this.data = stickerData;
        localStickerPath = localPath;
        filteredSticker = new ArrayList<>();

        StickerPackViewActivity s = (StickerPackViewActivity) activity;

        // The type is compared with equals, so any value other than these two sets up neither
        // mode.
        if(s.type.equals("local")) {
            // The tray is left out, as in server mode, so the cells show only the pack's stickers.
            localFiles = localStickerPath.listFiles((dir, name) -> !name.contains("tray"));
        } else if (s.type.equals("server")) {
            for (Sticker sticker: stickerPack) {
                if (sticker.getName().contains("tray")) {
                    traySticker = sticker;
                } else {
                    filteredSticker.add(sticker);
                }
            }

            // The loading views are shown before the task starts, and onPostExecute hides them
            // again.
            s.loadingDialog.setVisibility(View.VISIBLE);
            s.loadingText.setText("Loading 0%");
            // execute runs the task on AsyncTask's default serial executor, and the constructor
            // returns at once.
            new DownloadStickers().execute();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_adapter_layout, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                try {

                    MyViewHolder viewHolder = (MyViewHolder) holder;
                    viewHolder.tvName.setText(data[1]);

                    StickerPackViewActivity s = (StickerPackViewActivity) activity;

                    // Before the download finishes, only the first startingImagesCount (4) cells
                    // load from their remote URLs. After onPostExecute the limit equals
                    // stickerPack.size(), which is at least filteredSticker.size(), so every cell
                    // loads. For example, 10 stickers with one tray give 9 cells and a limit of
                    // 10.
                    if(s.type.equals("server")) {
                        // Positions at or above startingImagesCount get no load call, and their
                        // holders are cleared, so they stay blank.
                        if(position < startingImagesCount) GlideApp.with(activity).load(filteredSticker.get(position).getImage()).into(viewHolder.iv_icon);
                        else GlideApp.with(activity).clear(viewHolder.iv_icon);
                    } else if (s.type.equals("local")){
                        // Local cells load the file at this index of the tray-free list read once
                        // in the constructor.
                        GlideApp.with(activity).load(localFiles[position]).into(viewHolder.iv_icon);
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case NATIVE_EXPRESS_AD_VIEW_TYPE:
                break;
        }
    }


    @Override
    public int getItemCount() {
        StickerPackViewActivity s = (StickerPackViewActivity) activity;
        if (s.type.equals("server")) {
            return filteredSticker.size();
        } else {
            // Counts the folder's files minus one for the tray. For example, a tray plus 5
            // stickers gives 6 - 1 = 5 cells, which matches localFiles when exactly one name
            // contains "tray". The folder is listed again on every call.
            return localStickerPath.listFiles().length-1;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView iv_icon;


        public MyViewHolder(final View itemView) {
            super(itemView);
            try {

                tvName = itemView.findViewById(R.id.tv_category_name);
                iv_icon = itemView.findViewById(R.id.iv_icon);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Reads the active network through ConnectivityManager, which needs the ACCESS_NETWORK_STATE
     * permission. A network that is still connecting counts as online. Called before every sticker
     * in the download loop.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the absolute path written. Returns null when the bitmap is null, the directory cannot
     * be created or the name resolves outside it. The quality value 100 has no effect for PNG,
     * which is lossless.
     */
    private String saveImagePNG(Bitmap finalBitmap, File directory, String image_name) {
        File myDir;
        File file;
        boolean ret = true;
        if (!directory.exists()) {
            // ret turns false only when the folder was missing and could not be created; an
            // existing folder skips mkdirs.
            ret = directory.mkdirs();
        }
        String fname = null;
        if (ret && finalBitmap != null && isInsideDirectory(directory, image_name)) {
            myDir = directory;
            fname = image_name;
            file = new File(myDir, fname);
            // fname becomes the absolute path as soon as the checks pass. A failed write is
            // printed and the path is still returned.
            fname = file.getAbsolutePath();

            try {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fname;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. With base /p,
     * "a.png" gives /p/a.png and passes, while "../b.png" gives /b.png and fails. The appended
     * separator keeps a sibling such as /p2/a.png from matching /p. A name that resolves to the
     * folder itself also fails, and any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File directory, String fileName) {
        try {
            String base = directory.getCanonicalPath();
            String target = new File(directory, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A blocking network call that must run off the main thread, as it does in DownloadStickers.
     * It returns null on an IOException, and BitmapFactory also returns null for bytes it cannot
     * decode, so callers see null in both cases.
     */
    public Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * count tracks how many stickers have been handled so far, the tray included, for the progress
     * percentage.
     */
    class DownloadStickers extends AsyncTask<Void, Integer, Void> {
        int count = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Instance is the activity's static reference; onPostExecute clears this flag again.
            StickerPackViewActivity.Instance.isDownloading = true;
        }

        @Override protected Void doInBackground(Void... params) {
            for (Sticker sticker : stickerPack) {
                // Checked before each sticker. On cancellation or lost network, a toast is posted
                // to the UI thread and the loop stops, so later stickers are not saved. After a
                // network loss, onPostExecute still runs with whatever was saved, while a
                // cancelled AsyncTask calls onCancelled instead.
                if (isCancelled() || !isOnline()) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show());
                    break;
                }
                String imgName = sticker.getName();
                String url = sticker.getImage();
                count++;
                // The tray is saved as PNG under its name plus ".png", without the 512 px WEBP
                // conversion the other stickers get. Progress is published here because continue
                // skips the shared update at the end of the loop.
                if(imgName.contains("tray")) {
                    Bitmap bitmap = getBitmapFromURL(url);
                    saveImagePNG(bitmap, localStickerPath, sticker.getName() + ".png");
                    // For example, count 3 of 8 gives 37.5, which is cast down to 37; the last
                    // sticker of a full run gives 100.
                    float percent = (float) count / (float) stickerPack.size() * 100;
                    publishProgress((int) percent);
                    continue;
                }

                // The extension runs from the last dot, so a URL ending in ".png" goes to
                // conversion. Any other extension is streamed unchanged into a ".webp" file.
                String ext = url.substring(url.lastIndexOf('.'));
                Bitmap bitmap;
                if(ext.contains("png")) {
                    bitmap = getBitmapFromURL(url);
                    makeSmallestBitmapCompatible(bitmap, localStickerPath, sticker.getName() + ".webp");
                } else if (isInsideDirectory(localStickerPath, sticker.getName() + ".webp")) {
                    if (!localStickerPath.exists()) localStickerPath.mkdirs();
                    try {
                        URL kurl = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) kurl.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true);
                        connection.connect();
                            File destFile = new File(localStickerPath, sticker.getName() +
                                    ".webp");
                        FileOutputStream fos = new FileOutputStream(destFile);
                        InputStream inputStream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength;
                        // read returns -1 at the end of the stream, which ends the loop; each
                        // chunk of up to 1024 bytes is written as received.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fos.write(buffer, 0, bufferLength);
                        }
                        fos.close();
                        inputStream.close();
                        connection.disconnect();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                float percent = (float) count / (float) stickerPack.size() * 100;
                publishProgress((int) percent);
            }
            return null;
        }

        /**
         * Runs on the UI thread, so the loading text can be set directly.
         */
        @Override protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            ((StickerPackViewActivity)activity).loadingText.setText("Loading " + values[0] + "%");
        }

        @Override protected void onPostExecute(Void result) {
            // Raising the limit to the full list size lets onBindViewHolder load every cell on the
            // rebind that notifyDataSetChanged triggers.
            startingImagesCount = stickerPack.size();
            notifyDataSetChanged();
            ((StickerPackViewActivity)activity).loadingDialog.setVisibility(View.GONE);
            StickerPackViewActivity.Instance.isDownloading = false;

            for (File localStickerFile: localStickerPath.listFiles()) {
                if (localStickerFile.getName().contains("tray")) {
                    StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset/" +
                            localStickerPath.getName() + "/" + localStickerFile.getName(), StickerContentProvider.STICKER_PACK_TRAY_ICON_CODE);
                } else {
                    StickerContentProvider.MATCHER.addURI(StickerContentProvider.authority, "stickers_asset/" +
                            localStickerPath.getName() + "/" + localStickerFile.getName(), StickerContentProvider.STICKERS_ASSET_CODE);
                }
            }

            ((StickerPackViewActivity)activity).addedButton.setVisibility(View.VISIBLE);
            ((StickerPackViewActivity)activity).isFromAdapter = true;
            ((StickerPackViewActivity)activity).whiteListCheckAsyncTask = new StickerPackViewActivity.WhiteListCheckAsyncTask((StickerPackViewActivity)activity);
            ((StickerPackViewActivity)activity).whiteListCheckAsyncTask
                    .execute(data[0]);
            super.onPostExecute(result);
        }
    }

    /**
     * The output file is opened only after the path check and the null check pass, so a null
     * bitmap leaves no empty file behind. The bitmap is stretched to exactly 512 x 512, whatever
     * its aspect ratio.
     */
    void makeSmallestBitmapCompatible(Bitmap finalBitmap, File directory, String image_name) {
        File myDir;
        File file;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String fname = "";
        myDir = directory;
        fname = image_name;
        if (!isInsideDirectory(myDir, fname)) {
            return;
        }
        file = new File(myDir, fname);

        if (finalBitmap == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }


        Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalBitmap, 512,512,true);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Starting at 100000 makes 100000 / 1000 = 100 and forces a first pass. Integer division
        // ends the loop once the size falls below 100000 bytes. For example, 140000 bytes at
        // quality 100 and then 95000 at quality 90 leave quality 90's bytes in bos.
        int imageSize = 100000;
        int compressRate = 100;
        // Lower the WEBP quality until the sticker is below 100 KB
        while(imageSize/1000 >= 100) {
            // reset keeps only the latest attempt's bytes, which are the ones written to the file.
            bos.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.WEBP, compressRate, bos); //compress bitmap to bytearray
            byte[] sticker_image = bos.toByteArray();
            imageSize = sticker_image.length;
            compressRate -= 10;
            Log.w("IMAGE SIZE IS NOW", imageSize+"");
        }

        try {
            fos.write(bos.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
