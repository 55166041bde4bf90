/*
 * Checks whether the XML element under the parser has the named attribute in the Android resource
 * namespace.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public abstract class AndroidAttributeReader {
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String name) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
