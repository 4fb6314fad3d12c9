/*
 * Holds an ad slot's settings by keeping a reference to the Builder that made it, not a copy, so
 * setter calls on that builder after build still change what the config reports. Every getter
 * reads the builder's field at call time and falls back to null or false when the builder is null.
 * Only the listener and priority have setters on the builder, and defaultConfig is the shared
 * instance built with a do-nothing listener.
 */
package unnamed;

import java.util.List;

public class AdSlotConfig {
   /**
    * Listener whose loadAd ignores its argument, so that defaultConfig has a non-null listener.
    */
   private static final AdProvider defaultListener = new AdProvider() {
      @Override
      public final void loadAd(String value) {
      }
   };
   /**
    * Its priority is null, enabled is false and both ad lists are null, since only the listener is
    * set.
    */
   public static final AdSlotConfig defaultConfig = (new AdSlotConfig.Builder()).setListener(defaultListener).build();
   private final AdSlotConfig.Builder builder;
   int counter;

   AdSlotConfig(AdSlotConfig.Builder builder) {
      this.builder = builder;
      this.counter = 0;
   }

   public final List<AdNetwork> getAds() {
      List<AdNetwork> result = null;
      AdSlotConfig.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         result = currentBuilder.extraAds;
      }

      return result;
   }

   public final boolean isEnabled() {
      boolean result = false;
      AdSlotConfig.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         result = currentBuilder.enabled;
      }

      return result;
   }

   public final AdProvider getListener() {
      AdSlotConfig.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         return currentBuilder.listener;
      } else {
         return null;
      }
   }

   public final AdDisplayConfig getPriority() {
      AdSlotConfig.Builder currentBuilder = this.builder;
      if(currentBuilder != null) {
         return currentBuilder.priority;
      } else {
         return null;
      }
   }

   public AdSlotConfig.Builder getBuilder() {
      return this.builder;
   }

   /**
    * Returns false when there is no builder, when its ads list is null, or when contains throws;
    * this checks ads, while getAds returns extraAds.
    */
   public final boolean containsAd(AdNetwork network) {
      try {
         AdSlotConfig.Builder currentBuilder = this.builder;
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

      public AdSlotConfig.Builder setListener(AdProvider listener) {
         this.listener = listener;
         return this;
      }

      public AdSlotConfig.Builder setPriority(AdDisplayConfig priority) {
         this.priority = priority;
         return this;
      }

      public AdSlotConfig build() {
         return new AdSlotConfig(this);
      }
   }
}
