/*
 * Uses reflection to read the root views held by a WindowManager, or by an inner manager object
 * stored in one of its fields. It uses that list to find a visible Activity and to count visible
 * windows. extractViewsFromWindow supplies the list to both other methods. When the expected
 * fields are missing or inaccessible, it returns an empty list, so they return null or zero.
 */
package com.norvavo.android.util.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

import com.norvavo.android.log.LibLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WindowManagerWrapper {
    /**
     * Package-private, and the starting point for every reflective lookup.
     */
    WindowManager windowManager;

    public WindowManagerWrapper(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @SuppressWarnings("unchecked")
    public List<View> extractViewsFromWindow() {
        Object windowManagerInstance;

        Field field = null;
        // Looks among the manager's own declared fields for mGlobal or mWindowManager, taking
        // whichever the array lists first. Java does not specify the order of getDeclaredFields.
        Field[] fields = windowManager.getClass().getDeclaredFields();
        try {
            for (Field f : fields) {
                if ("mGlobal".equals(f.getName())) {
                    field = windowManager.getClass().getDeclaredField("mGlobal");
                    break;
                }else if ("mWindowManager".equals(f.getName())) {
                    field = windowManager.getClass().getDeclaredField("mWindowManager");
                    break;
                }
            }
        } catch (NoSuchFieldException ex) {
        }
        // If neither delegate field exists, the manager itself is searched for mViews.
        if (field == null) {
            windowManagerInstance = windowManager;
        } else {
            field.setAccessible(true);
            try {
                windowManagerInstance = field.get(windowManager);
            } catch (IllegalAccessException e) {
                return new ArrayList<View>();
            }
        }

        try {
            // mViews is read unchecked as a List<View>, and either reflection failure below falls
            // back to an empty list.
            Field mViews = windowManagerInstance.getClass().getDeclaredField("mViews");
            mViews.setAccessible(true);
            return (List<View>) mViews.get(windowManagerInstance);
        } catch (NoSuchFieldException e) {
            return new ArrayList<View>();
        } catch (IllegalAccessException e) {
            return new ArrayList<View>();
        }
    }

    /**
     * Scans from the last entry backwards and stops at the first root whose content view exists
     * and is VISIBLE. If that root's context chain holds no Activity, it returns null right away
     * instead of trying earlier roots.
     */
    public Activity getCurrentActivityFromWindow () {

        List<View> viewList = extractViewsFromWindow();
        for (int x = viewList.size() - 1; x >= 0; x--) {
            View rootView = viewList.get(x);

            View perspectiveViewContents  = rootView.findViewById(android.R.id.content);
            if(perspectiveViewContents != null && perspectiveViewContents.getVisibility() == View.VISIBLE) {
                Context currentContext = perspectiveViewContents.getContext();
                // Unwraps base contexts until an Activity is found or the context is no longer a
                // ContextWrapper.
                while (currentContext instanceof ContextWrapper) {
                    if (currentContext instanceof Activity) {
                        LibLog.log("Activity = " + currentContext);
                        return (Activity) currentContext;
                    }
                    currentContext = ((ContextWrapper) currentContext).getBaseContext();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Counts roots that contain an android.R.id.content view and whose root view, not the content
     * view, is VISIBLE. It does not check that an Activity backs the window.
     */
    public int getVisibleActivitiesCount () {

        int visibleActivities = 0;
        List<View> viewList = extractViewsFromWindow();

        for (View rootView: viewList) {
            View perspectiveViewContents  = rootView.findViewById(android.R.id.content);
            if (perspectiveViewContents != null) {

                if (rootView.getVisibility() == View.VISIBLE) {
                    visibleActivities++;
                }
            }
        }
        return visibleActivities;
    }
}
