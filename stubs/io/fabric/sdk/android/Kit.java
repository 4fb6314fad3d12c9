// Stand-in for Fabric (not served): only the members the app calls.
package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (Fabric is not served): a component handed to Fabric.with.
 */
public abstract class Kit {
}
