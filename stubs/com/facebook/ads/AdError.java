// Stand-in for the Audience Network SDK (does not run here): only the members the app calls.
package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdError (the SDK does not run here). The stand-in ads
 * report NO_FILL (code 1001) for every load.
 */
public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
