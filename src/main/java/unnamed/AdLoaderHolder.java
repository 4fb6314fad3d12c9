/*
 * Wraps the Google Mobile Ads AdLoader.Builder so that native ads in the unified, content and
 * app-install formats load under the timeout and callback handling of ListenerAdLoader. Callers
 * register per-format listeners and an AdListener on AdLoaderBuilder, then call build() to get a
 * holder whose loadAd calls go to that builder. Each SDK callback wraps the loaded ad in a
 * TimeoutAdLoader.AdCallback and passes it to notifySuccess, whose handle forwards the ad to the
 * caller's listener only when given false. The AdLoader itself is built on the first load and
 * reused until reset, so every listener must be registered before that first loadAd.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoaderHolder {
    public final AdLoaderBuilder builder;

    AdLoaderHolder(AdLoaderBuilder builder, byte marker) {
        this(builder);
    }

    private AdLoaderHolder(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    /**
     * Goes to the builder's AdRequest overload; when builder is null nothing loads and only
     * AdDebug.reportError is called.
     */
    public final void loadAd(AdRequest adRequest) {
        if (this.builder != null) {
            this.builder.loadAd(adRequest);
        } else {
            AdDebug.reportError();
        }
    }

    /**
     * Same as the AdRequest overload, but for an Ad Manager PublisherAdRequest.
     */
    public final void loadAd(PublisherAdRequest publisherAdRequest) {
        if (this.builder != null) {
            this.builder.loadAd(publisherAdRequest);
        } else {
            AdDebug.reportError();
        }
    }

    public static final class AdLoaderBuilder extends ListenerAdLoader<AdLoader.Builder> {
        /**
         * Receives the SDK's generic ad events; as a BuilderListener it drops onAdLoaded and
         * passes a failure on only while isLoading() is false.
         */
        final AdListener forwardingListener = new BuilderListener(this);
        /**
         * Caller's listener, read when the callback's handle runs rather than when the ad arrives;
         * while it is null, loaded ads of this format are dropped.
         */
        NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        private final String adUnitId;
        /**
         * Caller's content-ad listener, read at dispatch time like appInstallAdListener.
         */
        NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private final AdLoader.Builder loaderBuilder;
        /**
         * Registered with the SDK builder by setAppInstallAdListener; each loaded ad goes through
         * notifySuccess and reaches the caller only if handle gets false.
         */
        private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallLoadedListener = new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            public final void onAppInstallAdLoaded(final NativeAppInstallAd ad) {
                AdLoaderBuilder.this.notifySuccess(new TimeoutAdLoader.AdCallback<NativeAppInstallAd>(ad) {
                    public final void handle(boolean canceled) {
                        if (AdLoaderBuilder.this.appInstallAdListener != null && !canceled) {
                            AdLoaderBuilder.this.appInstallAdListener.onAppInstallAdLoaded(this.value);
                        }
                    }
                });
            }
        };
        /**
         * Null until the first loadAd builds it, and null again after reset.
         */
        private AdLoader adLoader;
        private final NativeContentAd.OnContentAdLoadedListener contentLoadedListener = new NativeContentAd.OnContentAdLoadedListener() {
            public final void onContentAdLoaded(final NativeContentAd ad) {
                AdLoaderBuilder.this.notifySuccess(new TimeoutAdLoader.AdCallback<NativeContentAd>(ad) {
                    public final void handle(boolean canceled) {
                        if (AdLoaderBuilder.this.contentAdListener != null && !canceled) {
                            AdLoaderBuilder.this.contentAdListener.onContentAdLoaded(this.value);
                        }
                    }
                });
            }
        };
        /**
         * Guards buildLoader so that the SDK builder's build() runs once per reset cycle.
         */
        private boolean loadStarted;
        /**
         * Caller's unified-ad listener, read at dispatch time; null drops the ad.
         */
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public final void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
                AdLoaderBuilder.this.notifySuccess(new TimeoutAdLoader.AdCallback<UnifiedNativeAd>(unifiedNativeAd) {
                    public final void handle(boolean canceled) {
                        if (AdLoaderBuilder.this.unifiedNativeAdListener != null && !canceled) {
                            AdLoaderBuilder.this.unifiedNativeAdListener.onUnifiedNativeAdLoaded(this.value);
                        }
                    }
                });
            }
        };

        public AdLoaderBuilder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
            this.loaderBuilder = new AdLoader.Builder(context, adUnitId);
        }

        @Deprecated
        public final void onTimeout() {
            super.onTimeout();
        }

        @Deprecated
        public final boolean isReady() {
            return super.isReady();
        }

        @Deprecated
        public final boolean isLoading() {
            // Once an AdLoader exists, its own loading state is used; before the first load and
            // after reset, the inherited state is used.
            return this.adLoader != null ? this.adLoader.isLoading() : super.isLoading();
        }

        /**
         * Clearing both fields makes the next loadAd build a new AdLoader from the same SDK
         * builder, which still holds every listener registered so far.
         */
        @Deprecated
        public final void reset() {
            super.reset();
            this.adLoader = null;
            this.loadStarted = false;
        }

        @Deprecated
        protected final void setListener(AdListener listener) {
            super.setListener(listener);
        }

        /**
         * Stores the caller's listener and registers forwardingListener with the SDK builder; the
         * deprecated setListener does only the first of these.
         */
        public final AdLoaderBuilder withAdListener(AdListener listener) {
            super.setListener(listener);
            this.loaderBuilder.withAdListener(this.forwardingListener);
            return this;
        }

        /**
         * Calling this again replaces the stored listener, and the same wrapper is registered with
         * the SDK builder each time.
         */
        public final AdLoaderBuilder setUnifiedNativeAdListener(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedNativeAdListener = listener;
            this.loaderBuilder.forUnifiedNativeAd(this.unifiedNativeLoadedListener);
            return this;
        }

        @Deprecated
        public final AdLoaderBuilder setContentAdListener(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentAdListener = listener;
            this.loaderBuilder.forContentAd(this.contentLoadedListener);
            return this;
        }

        @Deprecated
        public final AdLoaderBuilder setAppInstallAdListener(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallAdListener = listener;
            this.loaderBuilder.forAppInstallAd(this.appInstallLoadedListener);
            return this;
        }

        /**
         * The first call sets loadStarted and builds; later calls return the cached AdLoader, so
         * listeners registered after the first load are not part of it.
         */
        private AdLoader buildLoader() {
            if (!this.loadStarted) {
                this.loadStarted = true;
                this.adLoader = this.loaderBuilder.build();
            }
            return this.adLoader;
        }

        public final AdLoaderHolder build() {
            return new AdLoaderHolder(this, (byte) 0);
        }

        /**
         * An empty or null ad unit id fails at once with code 9002 and starts no load. Otherwise
         * the request goes to the cached AdLoader and startLoading follows. If build returned
         * null, code 0 is reported instead.
         */
        public final void loadAd(AdRequest adRequest) {
            if (TextUtils.isEmpty(this.adUnitId)) {
                AdDebug.reportInit();
                this.forwardingListener.onAdFailedToLoad(9002);
                return;
            }
            this.adLoader = buildLoader();
            if (this.adLoader != null) {
                this.adLoader.loadAd(adRequest);
                startLoading();
                return;
            }
            this.forwardingListener.onAdFailedToLoad(0);
        }

        /**
         * Mirrors the AdRequest overload, with the same 9002 and 0 failure paths.
         */
        public final void loadAd(PublisherAdRequest adRequest) {
            if (TextUtils.isEmpty(this.adUnitId)) {
                AdDebug.reportInit();
                this.forwardingListener.onAdFailedToLoad(9002);
                return;
            }
            this.adLoader = buildLoader();
            if (this.adLoader != null) {
                this.adLoader.loadAd(adRequest);
                startLoading();
                return;
            }
            this.forwardingListener.onAdFailedToLoad(0);
        }
    }
}
