package app.util.text.format;

import app.core.common.logging.LogSink;
import app.theme.palette.resources.ThemeResources;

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
     * @return {@code (lowerBoundaryPx - widthScale) * firstColumnOffset + columnPitch}
     */
    public static float scaleOffsetFloat(float lowerBoundaryPx, float widthScale, float firstColumnOffset, float columnPitch) {
        // Float arithmetic; for example, (10 - 2) * 3 + 1 = 25.
        return (lowerBoundaryPx - widthScale) * firstColumnOffset + columnPitch;
    }

    /**
     * @return {@code (indexWithinRowPx - hScale) * rowSpacingPx + strandSpanPx}
     */
    public static int scaleOffset(int indexWithinRowPx, int hScale, int rowSpacingPx, int strandSpanPx) {
        // Int arithmetic that wraps silently on overflow; for example, (5 - 1) * 4 + 2 = 18.
        return (indexWithinRowPx - hScale) * rowSpacingPx + strandSpanPx;
    }

    public static GradientDrawable styleEditText(EditText view, int fieldPadPx, int cornerRadiusPx, int strokeWidthPx) {
        // The first int is used as gravity, the second as hint colour and the third as text
        // colour. The returned drawable is new and never attached to the view.
        view.setGravity(fieldPadPx);
        view.setHintTextColor(cornerRadiusPx);
        view.setTextColor(strokeWidthPx);
        return new GradientDrawable();
    }

    public static TextInfo boldTextInfo(boolean bold) {
        TextInfo b = new TextInfo();
        return b.setBold(bold);
    }

    public static char charAtSum(int fuzzyCharIndex, int kmpExecutor, int cppIndex, CharSequence item) {
        // The three ints are summed before indexing, so a large sum wraps to a negative index.
        return item.charAt(fuzzyCharIndex + kmpExecutor + cppIndex);
    }

    /**
     * The caller's builder is changed, and the result includes anything it already held.
     */
    public static String previousPath(JsonReader path, StringBuilder builder) {
        builder.append(path.getPreviousPath());
        return builder.toString();
    }

    public static String positionDescription(XmlPullParser parser, StringBuilder builder, String localeFromPrefs) {
        builder.append(parser.getPositionDescription());
        builder.append(localeFromPrefs);
        return builder.toString();
    }

    /**
     * Appends in argument order; a null string appends the text "null".
     */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String classNameOnly(Class cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String concatObject(String a, Object functionName) {
        // A null object is concatenated as "null".
        return a + functionName;
    }

    public static StringBuilder logAndCreate(LogSink handler, int patternCount, String inputText, String results, String extra) {
        // Logs first, then returns a new empty builder unrelated to the logged values.
        handler.log(patternCount, inputText, results, extra);
        return new StringBuilder();
    }

    public static String classNames(Class theClass, StringBuilder location, String rs, String rs2) {
        location.append(theClass.getSimpleName());
        location.append(rs);
        // The same simple name is appended twice, once before rs and once after it.
        location.append(theClass.getSimpleName());
        location.append(rs2);
        return location.toString();
    }

    public static String appendTwo(StringBuilder builder, String rs, String rs2) {
        builder.append(rs);
        builder.append(rs2);
        return builder.toString();
    }

    public static String viewText(RecyclerView expectedElement, StringBuilder builder) {
        // RecyclerView's exceptionLabel(), which is package-private, from its public members.
        builder.append(" " + expectedElement + ", adapter:" + expectedElement.getAdapter() + ", layout:" + expectedElement.getLayoutManager() + ", context:" + expectedElement.getContext());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String rs) {
        return new StringBuilder().append(rs);
    }

    public static String classNameAppend(Class cls, StringBuilder builder, String rs) {
        builder.append(cls.getName());
        builder.append(rs);
        return builder.toString();
    }

    public static StringBuilder concatThree(String rs, String rs2, String rs3) {
        return new StringBuilder().append(rs).append(rs2).append(rs3);
    }

    public static char charAtSumResolved(int fuzzyCharIndex, int kmpExecutor, int cppIndex, CharSequence item) {
        return item.charAt(fuzzyCharIndex + kmpExecutor + cppIndex);
    }

    public static String concatIntPair(String a, int first, String second, int end) {
        // The unary plus leaves first unchanged. Because the left operand is a String, the ints
        // are appended as text, not added; for example, "x", 1, "y", 2 gives "x12y2"... i.e.
        // "x1y2".
        return a +
                +first + second + end;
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

    public static int indexAfterAppend(StringBuilder patternBuilder, String suffix, String typedQuery, String sequence) {
        patternBuilder.append(suffix);
        patternBuilder.append(typedQuery);
        // Searches for the whole builder content, including anything it held before suffix, and
        // leaves the builder extended.
        return sequence.indexOf(patternBuilder.toString());
    }

    public static String concatTwo(String prefix, String rs) {
        return prefix + rs;
    }

    public static String concatType(String prefix, Type typeToken) {
        return prefix + typeToken;
    }

    public static StringBuilder concatStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder concatIntBetween(String a, int executor, String b) {
        return new StringBuilder().append(a).append(executor).append(b);
    }

    public static StringBuilder concatFive(String a, int begin, String b, int end, String c) {
        // The ints are appended in decimal, in argument order.
        return new StringBuilder().append(a).append(begin).append(b).append(end).append(c);
    }

    public static int dimensionPixelSize(Context context, int defaultDimenRes, Context themedContext, int attr, TypedArray styledAttributes, int index) {
        // The value comes from the styled attribute, then the theme attribute, then the default
        // dimension resource. The default is looked up even when the attribute is present.
        return styledAttributes.getDimensionPixelSize(index,
                ThemeResources.resolveDimensionPixelSize(themedContext,
                        attr, context.getResources().getDimensionPixelSize(defaultDimenRes)));
    }

    public static String concatFragment(String prefix, Fragment fragment, String rs) {
        return prefix + fragment + rs;
    }

    public static String concatLong(String result, long indexs) {
        return result + indexs;
    }

    public static String concatClass(String prefix, Class clazz) {
        return prefix + clazz;
    }

    public static String concatUri(String result, Uri intentUri) {
        return result + intentUri;
    }

    public static String appendIntAndString(StringBuilder builder, int asHex, String hashtag) {
        // The int is appended in decimal.
        builder.append(asHex);
        builder.append(hashtag);
        return builder.toString();
    }
}
