package unnamed;

/**
 * Ad event callbacks with empty defaults; subclasses override what they need.
 */
public class AdEventListener {

    public void onAdSelected(AdNetwork adNetwork){}

    public void onAdFailed(AdNetwork adNetwork, String message){}
}
