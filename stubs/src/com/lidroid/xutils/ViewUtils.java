// Working replacement for xUtils 2 (not served): ViewUtils.inject finds the @ViewInject views of the handler
// (its class and superclasses) and sets the @OnClick methods as click listeners, by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {
    private ViewUtils() { }

    public static void inject(Activity activity) { inject(activity, activity.getWindow().getDecorView()); }

    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View found = find(view, inject.value(), inject.parentId());
                if (found == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(handler, found);
                } catch (Exception e) {
                    // A field that cannot be set throws here and stops the injection, where xUtils
                    // 2 logs the error and goes on.
                    throw new RuntimeException("ViewUtils: cannot inject " + field, e);
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) continue;
                method.setAccessible(true);
                final Object target = handler;
                int[] ids = onClick.value();
                int[] parents = onClick.parentId();
                for (int i = 0; i < ids.length; i++) {
                    View found = find(view, ids[i], i < parents.length ? parents[i] : 0);
                    if (found == null) continue;
                    found.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (method.getParameterTypes().length == 0) method.invoke(target);
                                else method.invoke(target, v);
                            } catch (Exception e) {
                                throw new RuntimeException("ViewUtils: " + method, e);
                            }
                        }
                    });
                }
            }
        }
    }

    private static View find(View root, int id, int parentId) {
        if (parentId != 0) {
            View parent = root.findViewById(parentId);
            if (parent != null) root = parent;
        }
        return root.findViewById(id);
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }
}
