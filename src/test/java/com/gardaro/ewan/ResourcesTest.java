/*
 * Checks the generated R constants against the packaged resources under Robolectric. Reflection
 * over the R inner classes lists each resource id. Three checks follow: every constant maps back
 * to its own type and name; every layout inflates, and together they contain every id, with some
 * ids bound to a given widget type; and every string, color, drawable, anim and style loads, with
 * a few exact values checked.
 */
package com.gardaro.ewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Both fields are built per test instance from the Robolectric application, so each test sees
     * fresh resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * Reads each public field as a static int, so it expects an R inner class whose fields are all
     * int ids.
     */
    private static List<Integer> ids(Class<?> type) throws IllegalAccessException {
        List<Integer> ids = new ArrayList<>();
        for (Field field : type.getFields()) {
            ids.add(field.getInt(null));
        }
        return ids;
    }

    /**
     * Walks the view tree depth first and records every view that has an id; a later view with the
     * same id replaces an earlier one in the map.
     */
    private static void collect(View view, Map<Integer, View> found) {
        if (view.getId() != View.NO_ID) {
            found.put(view.getId(), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    @Test
    public void everyConstantNamesItsOwnResource() throws IllegalAccessException {
        // getClasses returns R's public inner classes, such as layout, id or string, and each
        // gives the type segment of the expected name.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals("com.gardaro.ewan:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsInflateWithEveryIdAsTheViewsCallersLookUp() throws IllegalAccessException {
        // Maps each id to the last view found with it, across all layouts.
        Map<Integer, View> found = new HashMap<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing a null parent inflates each layout standalone, without attaching it to any root.
        for (int layout : ids(R.layout.class)) {
            collect(inflater.inflate(layout, null), found);
        }
        // A TreeSet keeps the missing names sorted, so the failure message is stable.
        Set<String> missing = new TreeSet<>();
        for (int id : ids(R.id.class)) {
            if (!found.containsKey(id)) {
                missing.add(res.getResourceEntryName(id));
            }
        }
        // Fails if any declared id appears in no inflated layout; the type checks below rely on
        // those ids being present.
        assertTrue("ids in no layout: " + missing, missing.isEmpty());

        assertTrue(found.get(R.id.ewan_supersdk_activity_login_username_et) instanceof EditText);
        assertTrue(found.get(R.id.ewan_supersdk_bindrole_et_phone) instanceof EditText);
        assertTrue(found.get(R.id.ewan_supersdk_pay_select_type_lv) instanceof ListView);
        assertTrue(found.get(R.id.ewan_supersdk_common_webview) instanceof WebView);
        assertTrue(found.get(R.id.ewan_supersdk_common_web_progress_bar) instanceof ProgressBar);
        assertTrue(found.get(R.id.ewan_supersdk_transform_main_fl) instanceof FrameLayout);
        assertTrue(found.get(R.id.ewan_supersdk_convert_steps_content_sv) instanceof ScrollView);
        assertTrue(found.get(R.id.ewan_supersdk_convert_set_psw_show_cb) instanceof CheckBox);
    }

    @Test
    public void valuesAnimsDrawablesAndStylesLoad() throws IllegalAccessException {
        // Every string must resolve to non-empty text; the entry name labels any failure.
        for (int id : ids(R.string.class)) {
            assertFalse(res.getResourceEntryName(id), res.getString(id).isEmpty());
        }
        for (int id : ids(R.color.class)) {
            // Only checks that each color resolves; an unresolved id would throw.
            res.getColor(id, null);
        }
        // A color int is ARGB, so the expected value carries full alpha in its top byte.
        assertEquals(0xFF94989D, res.getColor(R.color.game_gray_94989D, null));
        for (int id : ids(R.drawable.class)) {
            assertNotNull(res.getDrawable(id, null));
        }
        for (int id : ids(R.anim.class)) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
        for (int id : ids(R.style.class)) {
            // Resolving one attribute is enough to prove the style exists; the TypedArray is
            // recycled straight away.
            context.obtainStyledAttributes(id, new int[] {android.R.attr.textColor}).recycle();
        }
        // Attribute values come back in the order of the array, so index 0 is textStyle and index
        // 1 is textColor.
        TypedArray bold = context.obtainStyledAttributes(R.style.ewan_supersdk_button_blod_white_text,
                new int[] {android.R.attr.textStyle, android.R.attr.textColor});
        assertEquals(Typeface.BOLD, bold.getInt(0, 0));
        assertEquals(0xFFFFFFFF, bold.getColor(1, 0));
        bold.recycle();
    }
}
