/*
 * Static helpers that build text by concatenation or with a StringBuilder, plus a few that set up
 * Android views, dialog text and themed dimensions. Most methods that take a builder append to the
 * caller's own builder and return all of its content, so any earlier text is kept and the builder
 * stays changed.
 */
package app.util.text.format;

import app.core.common.logging.LogSink;
import com.xuexiang.xui.utils.ThemeUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonReader;
import com.kongzue.dialogx.util.TextInfo;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class TextFormatUtils {

    /**
     * @return {@code (value - base) * factor + offset}
     */
    public static float scaleOffsetFloat(float value, float base, float factor, float offset) {
        // For example, value 10, base 2, factor 3 and offset 1 give (10 - 2) * 3 + 1 = 25.
        return (value - base) * factor + offset;
    }

    /**
     * @return {@code (value - base) * factor + offset}
     */
    public static int scaleOffset(int value, int base, int factor, int offset) {
        // Int arithmetic, so a result past Integer.MAX_VALUE wraps to a negative value without any
        // error.
        return (value - base) * factor + offset;
    }

    /**
     * The returned GradientDrawable is new and is not attached to the view; the caller has to set
     * it up and apply it.
     */
    public static GradientDrawable styleEditText(EditText view, int gravity, int hintColor, int textColor) {
        view.setGravity(gravity);
        view.setHintTextColor(hintColor);
        view.setTextColor(textColor);
        return new GradientDrawable();
    }

    public static TextInfo boldTextInfo(boolean bold) {
        TextInfo b = new TextInfo();
        // Returns the TextInfo that setBold gives back, not the local reference.
        return b.setBold(bold);
    }

    public static char charAtSum(int a, int b, int c, CharSequence text) {
        // The index is a + b + c, and it must fall in 0 to length - 1 or charAt throws; an int sum
        // that overflows becomes negative.
        return text.charAt(a + b + c);
    }

    public static String previousPath(JsonReader reader, StringBuilder builder) {
        // Gson's getPreviousPath gives the path of the value read last.
        builder.append(reader.getPreviousPath());
        return builder.toString();
    }

    public static String positionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String classNameOnly(Class cls, StringBuilder builder) {
        // getName gives the binary name, for example a nested class as Outer$Inner with its
        // package, unlike the simple name used in classNames.
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String concatObject(String a, Object value) {
        // Uses value's toString, and a null value becomes the text null.
        return a + value;
    }

    /**
     * The returned builder is new and empty; it is unrelated to what was logged.
     */
    public static StringBuilder logAndCreate(LogSink sink, int patternCount, String inputText, String results, String extra) {
        sink.log(patternCount, inputText, results, extra);
        return new StringBuilder();
    }

    public static String classNames(Class cls, StringBuilder builder, String a, String b) {
        builder.append(cls.getSimpleName());
        builder.append(a);
        // The same simple name is appended twice, once before a and once after it.
        builder.append(cls.getSimpleName());
        builder.append(b);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String viewText(RecyclerView recyclerView, StringBuilder builder) {
        // RecyclerView's exceptionLabel(), which is package-private, from its public members.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        // A null text appends the four characters null.
        return new StringBuilder().append(text);
    }

    public static String classNameAppend(Class cls, StringBuilder builder, String suffix) {
        builder.append(cls.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static char charAtSumResolved(int a, int b, int c, CharSequence text) {
        return text.charAt(a + b + c);
    }

    public static String concatIntPair(String a, int first, String b, int second) {
        // The unary plus leaves first unchanged. Because the left operand is a String, the ints
        // are appended as text, not added; for example, "x", 1, "y", 2 gives
        // "x1y2".
        return a +
                +first + b + second;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatIntWith(String a, int before, String after) {
        return a + before + after;
    }

    public static String concatIntAfterString(String a, int num) {
        return a + num;
    }

    public static int indexAfterAppend(StringBuilder builder, String a, String b, String text) {
        builder.append(a);
        builder.append(b);
        // Searches for the whole builder content, including anything it held before a, and
        // leaves the builder extended.
        return text.indexOf(builder.toString());
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatType(String prefix, Type type) {
        // Uses the Type's toString; for a Class this starts with class or interface before the
        // name.
        return prefix + type;
    }

    public static StringBuilder concatStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder concatIntBetween(String a, int number, String b) {
        return new StringBuilder().append(a).append(number).append(b);
    }

    public static StringBuilder concatFive(String a, int begin, String b, int end, String c) {
        // For example, "[", 2, ",", 5, ")" gives "[2,5)".
        return new StringBuilder().append(a).append(begin).append(b).append(end).append(c);
    }

    /**
     * The resource dimension is read first and passed as the fallback to resolveDimension; that
     * result is then the default that getDimensionPixelSize returns when the attribute at index is
     * not set.
     */
    public static int dimensionPixelSize(Context context, int defaultDimenRes, Context themedContext, int attr, TypedArray styledAttributes, int index) {
        return styledAttributes.getDimensionPixelSize(index,
                ThemeUtils.resolveDimension(themedContext,
                        attr, context.getResources().getDimensionPixelSize(defaultDimenRes)));
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatLong(String a, long number) {
        // The long is written in decimal, with a minus sign when it is negative.
        return a + number;
    }

    public static String concatClass(String prefix, Class clazz) {
        // Like concatType, a Class prints with a class or interface prefix, so String.class gives
        // class java.lang.String after the prefix.
        return prefix + clazz;
    }

    public static String concatUri(String a, Uri uri) {
        return a + uri;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        // Appends to the caller's builder, so the returned string includes anything it already
        // held.
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }
}
