package unnamed;

import java.util.List;

public class AdConfig2 {
   /**
    * Does nothing, so defaultConfig has a listener but loads no ads.
    */
   private static final AdProvider defaultListener = new AdProvider() {
      @Override
      public final void loadAd(String value) {
      }
   };
   /**
    * Only the listener is set here, so enabled is false and the ad lists and priority stay null.
    */
   public static final AdConfig2 defaultConfig = (new AdConfig2.Builder()).setListener(defaultListener).build();
   private final AdConfig2.Builder builder;
   int counter;

   /**
    * The builder is kept, not copied, so setter calls made after build still change what this
    * config returns.
    */
   AdConfig2(AdConfig2.Builder builder) {
      this.builder = builder;
      this.counter = 0;
   }

   /**
    * Returns the extra list, while containsAd checks the other list.
    */
   public final List<AdNetwork> getAds() {
      List<AdNetwork> result = null;
      AdConfig2.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         result = currentBuilder.extraAds;
      }

      return result;
   }

   public final boolean isEnabled() {
      boolean result = false;
      AdConfig2.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         result = currentBuilder.enabled;
      }

      return result;
   }

   public final AdProvider getListener() {
      AdConfig2.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         return currentBuilder.listener;
      } else {
         return null;
      }
   }

   public final AdDisplayConfig getPriority() {
      AdConfig2.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         return currentBuilder.priority;
      } else {
         return null;
      }
   }

   public AdConfig2.Builder getBuilder() {
      return this.builder;
   }

   /**
    * False when the builder or list is null, and when the lookup throws anything.
    */
   public final boolean containsAd(AdNetwork network) {
      try {
         AdConfig2.Builder currentBuilder = this.builder;
         List<AdNetwork> ads = null;
         if(currentBuilder != null) {
            ads = currentBuilder.ads;
         }

         boolean contained;
         if(ads != null && ads.contains(network)) {
            contained = true;
         } else {
            contained = false;
         }

         return contained;
      } catch (Throwable error) {
         return false;
      }
   }

   public static class Builder {
      List<AdNetwork> ads;
      List<AdNetwork> extraAds;
      AdDisplayConfig priority;
      AdProvider listener;
      boolean enabled;

      public AdConfig2.Builder setListener(AdProvider listener) {
         this.listener = listener;
         return this;
      }

      public AdConfig2.Builder setPriority(AdDisplayConfig priority) {
         this.priority = priority;
         return this;
      }

      public AdConfig2 build() {
         return new AdConfig2(this);
      }
   }
}
