/*
 * Static helpers for building strings, mapping view visibility to small state codes, and turning
 * codes back into names. Most are one-line StringBuilder or concatenation shortcuts.
 * visibilityToState and viewState produce the codes that visibilityName turns into text.
 */
package app.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtils {
    /**
     * Appends the four strings in argument order and returns nothing; the caller keeps the
     * builder.
     */
    public static void appendFour(StringBuilder sb, String s1, String s2, String s3, String s4) { sb.append(s1); sb.append(s2); sb.append(s3); sb.append(s4); }
    public static String concatTwo(String a, String b) { return new StringBuilder(a).append(b).toString(); }
    public static String concatThree(String a, String b, String c) { return a + b + c; }
    /**
     * Maps View.VISIBLE (0) to 2, INVISIBLE (4) to 4 and GONE (8) to 3. Any other value, for
     * example 1, throws IllegalArgumentException with the number in its message.
     */
    public static int visibilityToState(int visibility) {
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) return 3;
                throw new IllegalArgumentException(concatInt("Unknown visibility ", visibility));
            }
            return 4;
        }
        return 2;
    }
    /**
     * String.valueOf turns a null s into the four letters null, so null counts as length 4. For
     * example, ab with 3 gives 5.
     */
    public static int lengthPlusInt(String s, int extra) { return String.valueOf(s).length() + extra; }
    /**
     * Puts both pairs into the map and returns the second key boxed. For example, keys 1 and 2
     * with values a and b return 2.
     */
    public static Integer putPair(HashMap map, Integer intKey, String strValue, int intKey2, String strValue2) { map.put(intKey, strValue); Integer result = intKey2; map.put(result, strValue2); return result; }
    /**
     * The capacity only presizes the builder. The result is s followed by i, so 10, n= and 5 give
     * n=5.
     */
    public static String concatWithCapacity(int capacity, String s, int i) { return new StringBuilder(capacity).append(s).append(i).toString(); }
    public static String concatTwoWithCapacity(int capacity, String a, String b) { return new StringBuilder(capacity).append(a).append(b).toString(); }
    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) { return new StringBuilder(capacity).append(a).append(b).append(c).toString(); }
    /**
     * getEditText can return null, so a layout without an EditText fails here.
     */
    public static String getEditTextValue(TextInputLayout textInputLayout) { return textInputLayout.getEditText().getText().toString(); }
    public static String concatInt(String s, int i) { return new StringBuilder(s).append(i).toString(); }
    public static String concatIntAndString(String s, int i, String s2) { return new StringBuilder(s).append(i).append(s2).toString(); }
    /**
     * The fragment is appended through its toString.
     */
    public static String concatFragment(String s, Fragment fragment, String s2) { return new StringBuilder(s).append(fragment).append(s2).toString(); }
    public static String plusTwo(String a, String b) { return a + b; }
    public static String concatThreeStrings(String a, String b, String c) { return new StringBuilder(a).append(b).append(c).toString(); }
    public static String appendTwoAndGet(StringBuilder sb, String s1, String s2) { sb.append(s1); sb.append(s2); return sb.toString(); }
    public static String appendThreeAndGet(StringBuilder sb, String s1, String s2, String s3) { sb.append(s1); sb.append(s2); sb.append(s3); return sb.toString(); }
    public static String appendFourAndGet(StringBuilder sb, String s1, String s2, String s3, String s4) { sb.append(s1); sb.append(s2); sb.append(s3); sb.append(s4); return sb.toString(); }
    public static StringBuilder builderOfFour(int capacity, String s1, String s2, String s3, String s4) { return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4); }
    public static StringBuilder builderOfStringIntString(String s1, int i, String s2) { return new StringBuilder(s1).append(i).append(s2); }
    public static StringBuilder builderOfThree(String a, String b, String c) { return new StringBuilder(a).append(b).append(c); }
    /**
     * Throws ClassCastException for any non-null argument and returns quietly only on null.
     */
    public static void requireNull(Object object) { if (object != null) throw new ClassCastException(); }
    /**
     * Codes 1 to 3 have names. Any other code yields the four-letter text null.
     */
    public static String operationTypeName(int op) { if (op == 1) return "NONE"; if (op == 2) return "ADDING"; return op == 3 ? "REMOVING" : "null"; }
    /**
     * Names the codes from visibilityToState and viewState (2 VISIBLE, 3 GONE, 4 INVISIBLE), plus
     * 1 REMOVED.
     */
    public static String visibilityName(int visibility) { if (visibility == 1) return "REMOVED"; if (visibility == 2) return "VISIBLE"; if (visibility == 3) return "GONE"; return visibility == 4 ? "INVISIBLE" : "null"; }
    public static String swapDirectionName(int direction) { if (direction == 1) return "SOURCE"; if (direction == 2) return "TRANSFORMED"; return direction == 3 ? "NONE" : "null"; }
    /**
     * After checking modelClass and extras for null, it ignores extras and calls the one-argument
     * create.
     */
    public static ViewModel createViewModel(ViewModelProvider.Factory store, Class modelClass, CreationExtras extras) { Intrinsics.checkNotNullParameter(modelClass, "modelClass"); Intrinsics.checkNotNullParameter(extras, "extras"); return store.create(modelClass); }

    /**
     * A view that is VISIBLE but fully transparent reports 4, the INVISIBLE code. Alpha 0 with
     * visibility 0 gives 4, while alpha 0.5 gives 2.
     */
    public static int viewState(View view) { return view.getAlpha() == 0.0f && view.getVisibility() == 0 ? 4 : visibilityToState(view.getVisibility()); }

    /**
     * Roles 1, 2 and 3 map to their prefixes. Any other role reaches throw null, which raises
     * NullPointerException.
     */
    public static String rolePrefix(int role) { if (role == 1) return "velbevan_"; if (role == 2) return "member_"; if (role != 3) throw null; return "trainer_"; }

    /**
     * Multiplies before dividing, and integer division truncates. For example, 7, 3, 2 and 1 give
     * 21 / 2 = 10, plus 1 = 11. A large a * b can overflow int.
     */
    public static int scaleAndOffset(int a, int b, int c, int offset) { return (a * b / c) + offset; }
}
