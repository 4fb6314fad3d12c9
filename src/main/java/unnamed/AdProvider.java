package unnamed;

import android.view.ViewGroup;

public abstract class AdProvider {
    /**
     * Only as unique as System.nanoTime() readings taken at construction.
     */
    public String requestId;

    public abstract void loadAd(String placement);

    public void render(ViewGroup container, Object data) {
    }

    public void release() {
    }

    /**
     * Generate a request id
     */
    public AdProvider() {
        // Passes null, so every provider built this way gets a nanoTime-based requestId.
        this(null);
    }

    /**
     * Generates a request id when the given one is blank, otherwise leaves it unset
     *
     * @param requestId request id
     */
    private AdProvider(String requestId) {
        if (Strings.isBlank(requestId)) {
            this.requestId = String.valueOf(System.nanoTime());
        } else {
            this.requestId = null;
        }
    }
}
