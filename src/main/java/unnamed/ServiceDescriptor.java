/*
 * Builds an immutable service description from a TypedHolder made by newBuilder, whose payload is
 * the name and whose extra is the method list. The constructor validates each method before
 * freezing a copy of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ServiceDescriptor {
    public final String name;
    public final List methods;

    public ServiceDescriptor(TypedHolder typedHolder) {
        // name is set first because the loop compares each method's serviceName against it.
        name = (String) typedHolder.payload;
        ArrayList methodList = (ArrayList) typedHolder.extra;
        HashSet names = new HashSet(methodList.size());
        for (Object obj : methodList) {
            MethodDescriptor object = (MethodDescriptor) obj;
            Checks.checkNotNull("method", object);
            String objectTag = object.fullMethodName,
                    objectService = object.serviceName;
            // Should be the name of the current instance.
            String name = this.name;
            Checks.checkArgument(name.equals(objectService), "service names %s != %s", objectService, name);
            // HashSet.add returns false on a repeat, so a second method with the same full name
            // fails this check.
            Checks.checkArgumentValue(objectTag, "duplicate name %s", names.add(objectTag));
        }
        // Copying before wrapping keeps later edits to the builder's list out of methods.
        methods = Collections.unmodifiableList(new ArrayList(methodList));
    }

    public static TypedHolder newBuilder(String name) {
        TypedHolder typedHolder = new TypedHolder(11, false);
        // `extra` is a list of methods.
        typedHolder.extra = new ArrayList();
        Checks.checkNotNull("name", name);
        typedHolder.payload = name;
        return typedHolder;
    }

    @Override
    public final String toString() {
        FieldsFormatter y = CommonUtils.describe(this);
        y.add("name", name);
        // schemaDescriptor is always null here, and omitNullValues drops it from the output text.
        y.add("schemaDescriptor", null);
        y.add("methods", methods);
        y.omitNullValues = true;
        return y.toString();
    }
}
