package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import ya.c_2;
import ya.e_2;
import ya.j_2;

/**
 * Named components get a factory that calls createTraced; components whose i() is null pass
 * through unchanged.
 */
public class TracingComponentRegistrar implements j_2 {
    // Runs the component's original factory inside a trace section named after the component.
    public static Object createTraced(String name, c_2 component, e_2 container) {
        try {
            jc.c_2.b(name);
            return component.h().a(container);
        } finally {
            // Runs even when the factory throws, so every b(name) call is paired with a().
            jc.c_2.a();
        }
    }

    @Override
    public List<c_2<?>> a(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList();
        for (c_2<?> component : registrar.getComponents()) {
            c_2<?> traced = component;
            String name = component.i();
            if (name != null) {
                traced = component.t(container -> createTraced(name, component, container));
            }
            arrayList.add(traced);
        }
        return arrayList;
    }
}
