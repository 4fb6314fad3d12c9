/*
 * Turns an ad load error code into a message that always ends with the code. Google's AdRequest
 * codes are matched first, then this library's own 9001 for a load timeout and 9002 for an empty
 * ad unit id, both raised by the loaders here.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

public final class AdErrorMessages {
    /**
     * @param errorCode              The error code
     * @return                       Returns the error message
     */
    public static String errorMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error" + ", errorCode= " + errorCode;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return " Invalid ad request" + ", errorCode= " + errorCode;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network error" + ", errorCode= " + errorCode;
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill" + ", errorCode= " + errorCode;
            case 9001:
                return "Ad Timed out" + ", customErrorCode= " + errorCode;
            case 9002:
                return "Ad unit Id is empty or null" + ", customErrorCode= " + errorCode;
            // For example, 42 gives "Unknown error, errorCode= 42".
            default:
                return "Unknown error" + ", errorCode= " + errorCode;
        }
    }
}
