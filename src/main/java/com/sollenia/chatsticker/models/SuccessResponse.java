package com.sollenia.chatsticker.models;

/**
 * The backend's answer to a request that only reports whether it succeeded.
 */
public class SuccessResponse {
}
