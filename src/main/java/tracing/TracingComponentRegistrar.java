/*
 * Rewrites each named Firebase component so that creating its instance runs inside a trace section
 * labelled with the component's name. Unnamed components pass through unchanged, and the returned
 * list keeps the registrar's order.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    // Runs the component's original factory inside a trace section named after the component.
    public static Object createTraced(String name, Component component, ComponentContainer container) {
        // The finally block pops the trace even if the factory throws, keeping pushes and pops
        // paired.
        try {
            com.google.firebase.tracing.FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            com.google.firebase.tracing.FirebaseTrace.popTrace();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : registrar.getComponents()) {
            Component<?> traced = component;
            String name = component.getName();
            if (name != null) {
                // The lambda calls the original component's factory, not the new one's, so the
                // wrapper doesn't call itself.
                traced = ((Component) component).withFactory(container -> createTraced(name, component, container));
            }
            arrayList.add(traced);
        }
        return arrayList;
    }
}
