/*
 * Stand-in for the app's OCR JNI library libixrilia_ocr.so (an ncnn text detector/recogniser on a device).
 * Same JNI names as com.ixrilia.android.core.ocr.NcnnOcrService's external functions; it hands the bitmap on to
 * Tesseract (Debian's libtesseract, languages chi_sim+eng) and returns the recognised text lines.
 *
 * The Bitmap is read through its Java methods (getWidth/getHeight/getPixels), so it works with Robolectric's
 * Bitmap as well as a device's; AndroidBitmap_* (libjnigraphics) is not used.
 * Like a Chinese OCR engine's output, spaces next to CJK characters are dropped ("观测时间 : 2024" → "观测时间: 2024").
 *
 * libtesseract is opened with dlopen() in nativeInit, after OMP_THREAD_LIMIT=1 is set (unless already set): its
 * OpenMP runtime reads that once when it loads, and Tesseract's spinning worker threads are many times slower than
 * one thread on a busy machine.
 */
#include <dlfcn.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <tesseract/capi.h>

static TessBaseAPI *api = NULL;

#define TESS_FUNCTIONS(X) X(TessBaseAPICreate) X(TessBaseAPIInit3) X(TessBaseAPIDelete) X(TessBaseAPIEnd) \
    X(TessBaseAPISetPageSegMode) X(TessBaseAPISetVariable) X(TessBaseAPISetImage) X(TessBaseAPIGetUTF8Text) \
    X(TessDeleteText)
#define DECLARE(name) static __typeof__(&name) p_##name;
TESS_FUNCTIONS(DECLARE)

static int load_tesseract(void) {
    if (p_TessBaseAPICreate != NULL) return 0;
    setenv("OMP_THREAD_LIMIT", "1", 0);
    void *lib = dlopen("libtesseract.so.5", RTLD_NOW | RTLD_GLOBAL);
    if (lib == NULL) lib = dlopen("libtesseract.so", RTLD_NOW | RTLD_GLOBAL);
    if (lib == NULL) return -1;
#define RESOLVE(name) if ((p_##name = (__typeof__(&name)) dlsym(lib, #name)) == NULL) return -1;
    TESS_FUNCTIONS(RESOLVE)
    return 0;
}

/* int nativeInit(AssetManager): 0 on success. The models come from Tesseract's tessdata, not from the assets. */
JNIEXPORT jint JNICALL
Java_com_ixrilia_android_core_ocr_NcnnOcrService_nativeInit(JNIEnv *env, jobject thiz, jobject asset_manager) {
    if (api != NULL) return 0;
    if (load_tesseract() != 0) return -2;
    TessBaseAPI *created = p_TessBaseAPICreate();
    if (p_TessBaseAPIInit3(created, NULL, "chi_sim+eng") != 0) {
        p_TessBaseAPIDelete(created);
        return -1;
    }
    /* one block of text lines, as a report screenshot is */
    p_TessBaseAPISetPageSegMode(created, PSM_SINGLE_BLOCK);
    p_TessBaseAPISetVariable(created, "preserve_interword_spaces", "1");
    api = created;
    return 0;
}

/* Is the UTF-8 sequence starting at s a character outside ASCII (CJK text and full-width punctuation)? */
static int is_wide(const unsigned char *s) { return s[0] >= 0x80; }

/* Drops spaces that touch a non-ASCII character, in place; trims the line. */
static void squeeze_line(char *line) {
    size_t n = strlen(line), out = 0;
    for (size_t i = 0; i < n; i++) {
        if (line[i] == ' ') {
            size_t j = i;
            while (j < n && line[j] == ' ') j++;
            int prev_wide = out > 0 && (unsigned char) line[out - 1] >= 0x80;
            int next_wide = j < n && is_wide((const unsigned char *) line + j);
            if (out == 0 || j == n || prev_wide || next_wide) { i = j - 1; continue; }
            line[out++] = ' ';
            i = j - 1;
            continue;
        }
        line[out++] = line[i];
    }
    line[out] = '\0';
}

static jstring utf8_string(JNIEnv *env, const char *text) {
    jsize len = (jsize) strlen(text);
    jbyteArray bytes = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *) text);
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jstring result = (jstring) (*env)->NewObject(env, string_class, ctor, bytes, charset);
    (*env)->DeleteLocalRef(env, bytes);
    (*env)->DeleteLocalRef(env, charset);
    (*env)->DeleteLocalRef(env, string_class);
    return result;
}

/* String[] nativeRecognize(Bitmap): the non-empty text lines, top to bottom; null on failure. */
JNIEXPORT jobjectArray JNICALL
Java_com_ixrilia_android_core_ocr_NcnnOcrService_nativeRecognize(JNIEnv *env, jobject thiz, jobject bitmap) {
    if (api == NULL || bitmap == NULL) return NULL;
    jclass bitmap_class = (*env)->GetObjectClass(env, bitmap);
    jmethodID get_width = (*env)->GetMethodID(env, bitmap_class, "getWidth", "()I");
    jmethodID get_height = (*env)->GetMethodID(env, bitmap_class, "getHeight", "()I");
    jmethodID get_pixels = (*env)->GetMethodID(env, bitmap_class, "getPixels", "([IIIIIII)V");
    if (get_width == NULL || get_height == NULL || get_pixels == NULL) return NULL;
    jint width = (*env)->CallIntMethod(env, bitmap, get_width);
    jint height = (*env)->CallIntMethod(env, bitmap, get_height);
    if (width <= 0 || height <= 0) return NULL;

    jintArray pixels = (*env)->NewIntArray(env, width * height);
    if (pixels == NULL) return NULL;
    (*env)->CallVoidMethod(env, bitmap, get_pixels, pixels, 0, width, 0, 0, width, height);
    if ((*env)->ExceptionCheck(env)) return NULL;

    /* ARGB ints → 8-bit grey, transparent pixels as white */
    unsigned char *grey = malloc((size_t) width * height);
    jint *argb = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jint i = 0; i < width * height; i++) {
        unsigned int p = (unsigned int) argb[i];
        unsigned int a = p >> 24, r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
        unsigned int y = (r * 299 + g * 587 + b * 114) / 1000;
        grey[i] = (unsigned char) ((y * a + 255 * (255 - a)) / 255);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, argb, JNI_ABORT);
    (*env)->DeleteLocalRef(env, pixels);

    p_TessBaseAPISetImage(api, grey, width, height, 1, width);
    char *text = p_TessBaseAPIGetUTF8Text(api);
    free(grey);
    if (text == NULL) return NULL;

    /* split into lines, squeeze, keep the non-empty ones */
    size_t count = 0;
    char **lines = malloc(sizeof(char *) * (strlen(text) + 1));
    for (char *line = strtok(text, "\n"); line != NULL; line = strtok(NULL, "\n")) {
        squeeze_line(line);
        if (line[0] != '\0') lines[count++] = line;
    }
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jobjectArray result = (*env)->NewObjectArray(env, (jsize) count, string_class, NULL);
    for (size_t i = 0; i < count; i++) {
        jstring s = utf8_string(env, lines[i]);
        (*env)->SetObjectArrayElement(env, result, (jsize) i, s);
        (*env)->DeleteLocalRef(env, s);
    }
    free(lines);
    p_TessDeleteText(text);
    return result;
}

JNIEXPORT void JNICALL
Java_com_ixrilia_android_core_ocr_NcnnOcrService_nativeRelease(JNIEnv *env, jobject thiz) {
    if (api == NULL) return;
    p_TessBaseAPIEnd(api);
    p_TessBaseAPIDelete(api);
    api = NULL;
}
