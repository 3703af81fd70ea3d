/*
 * Resolves this package's nine layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local number from 1 to 9, checks the root view's tag, and builds the matching
 * binding or throws when the tag differs. getLayoutId runs the reverse direction, from a tag
 * string to a layout id. convertBrIdToString turns a variable id into its name.
 * collectDependencies returns the mappers of six other packages so that layouts missing here can
 * be looked up there.
 */
package com.welmevik.authorization;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.authorization.databinding.ActivityAuthorizationBindingImpl;
import com.welmevik.authorization.databinding.ActivityIntroductionScreenBindingImpl;
import com.welmevik.authorization.databinding.FragmentMigrationBindingImpl;
import com.welmevik.authorization.databinding.FragmentRecoveryBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignInBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignUpFirstBindingImpl;
import com.welmevik.authorization.databinding.FragmentSignUpSecondBindingImpl;
import com.welmevik.authorization.databinding.FragmentVerifyEmailBindingImpl;
import com.welmevik.authorization.databinding.ItemIntroductionBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers start at 1 so that 0, which SparseIntArray.get returns for an absent key,
     * means "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;

    private static final int LAYOUT_ACTIVITYINTRODUCTIONSCREEN = 2;

    private static final int LAYOUT_FRAGMENTMIGRATION = 3;

    private static final int LAYOUT_FRAGMENTRECOVERY = 4;

    private static final int LAYOUT_FRAGMENTSIGNIN = 5;

    private static final int LAYOUT_FRAGMENTSIGNUPFIRST = 6;

    private static final int LAYOUT_FRAGMENTSIGNUPSECOND = 7;

    private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 8;

    private static final int LAYOUT_ITEMINTRODUCTION = 9;

    /**
     * Maps a layout resource id to its local number; the capacity of 9 matches the nine entries
     * below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction_screen, LAYOUT_ACTIVITYINTRODUCTIONSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_migration, LAYOUT_FRAGMENTMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_first, LAYOUT_FRAGMENTSIGNUPFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_second, LAYOUT_FRAGMENTSIGNUPSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_introduction, LAYOUT_ITEMINTRODUCTION);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout that is not in the table gives 0 and falls through to return null instead of
        // throwing.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error rather than as not
            // found.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUTHORIZATION: {
                    // The tag must equal the exact string "layout/<name>_0"; any other tag on a
                    // known layout raises IllegalArgumentException with the tag that was received.
                    if("layout/activity_authorization_0".equals(tag)) {
                        return new ActivityAuthorizationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTRODUCTIONSCREEN: {
                    if("layout/activity_introduction_screen_0".equals(tag)) {
                        return new ActivityIntroductionScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_introduction_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMIGRATION: {
                    if("layout/fragment_migration_0".equals(tag)) {
                        return new FragmentMigrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_migration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECOVERY: {
                    if("layout/fragment_recovery_0".equals(tag)) {
                        return new FragmentRecoveryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNIN: {
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        return new FragmentSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNUPFIRST: {
                    if("layout/fragment_sign_up_first_0".equals(tag)) {
                        return new FragmentSignUpFirstBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_first is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNUPSECOND: {
                    if("layout/fragment_sign_up_second_0".equals(tag)) {
                        return new FragmentSignUpSecondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_second is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVERIFYEMAIL: {
                    if("layout/fragment_verify_email_0".equals(tag)) {
                        return new FragmentVerifyEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINTRODUCTION: {
                    if("layout/item_introduction_0".equals(tag)) {
                        return new ItemIntroductionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_introduction is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts that are not listed here.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array gives null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and for a known layout a missing tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here builds a binding from several root views, so every path that does not
        // throw ends with null.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null tags and tags not in InnerLayoutIdLookup both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for an id with no entry, since SparseArray.get returns null for an absent
        // key.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added: the base adapters library and five other
        // packages.
        List<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.faq.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Lists the variable ids 0 through 13 with their names, in alphabetical order after "_all" at
     * 0; convertBrIdToString reads from it.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "authViewModel");
            sKeys.put(3, "authorizationViewModel");
            sKeys.put(4, "buttonText");
            sKeys.put(5, "groupManager");
            sKeys.put(6, "isVisibility");
            sKeys.put(7, "listener");
            sKeys.put(8, "props");
            sKeys.put(9, "title");
            sKeys.put(10, "userManager");
            sKeys.put(11, "validityDate");
            sKeys.put(12, "viewModel");
            sKeys.put(13, "warningText");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Holds the inverse of the tag checks in getDataBinder: each accepted tag maps back to its
         * layout resource id, nine entries in all.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_authorization_0", R.layout.activity_authorization);
            sKeys.put("layout/activity_introduction_screen_0", R.layout.activity_introduction_screen);
            sKeys.put("layout/fragment_migration_0", R.layout.fragment_migration);
            sKeys.put("layout/fragment_recovery_0", R.layout.fragment_recovery);
            sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            sKeys.put("layout/fragment_sign_up_first_0", R.layout.fragment_sign_up_first);
            sKeys.put("layout/fragment_sign_up_second_0", R.layout.fragment_sign_up_second);
            sKeys.put("layout/fragment_verify_email_0", R.layout.fragment_verify_email);
            sKeys.put("layout/item_introduction_0", R.layout.item_introduction);
        }
    }
}
