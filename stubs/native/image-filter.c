/*
 * Stand-in for the app's native library libimage-filter, which is not in the source. Nothing tells
 * what native_setup did, so it does nothing; it exists so that NativeLoader loads and binds.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_rendazo_photocollage_collage_NativeLoader_native_1setup(JNIEnv *env, jclass cls, jobject context)
{
}
