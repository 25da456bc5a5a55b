/*
 * Builds Gson adapters by reflection. create gets the type's ObjectConstructor and a map of
 * BoundFields keyed by JSON name. The map is filled by walking from the class up to Object and
 * resolving generic field types along the way. Adapter.read constructs the instance and fills the
 * fields whose names match. Adapter.write emits each serializable field in the map's order, and
 * BoundField holds the field's adapter and its direction flags.
 */
package com.google.gson.internal.bind;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's reflective factory, put in the place of Gson's own. A JSON null for a field is
 * skipped, so the field keeps its initial value; null fields are left out when writing.
 */
public final class NullSafeReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;
    private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

    public NullSafeReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                                FieldNamingStrategy fieldNamingPolicy, Excluder excluder,
                                                JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Every reference type passes this test, so only primitive raw types return null and are
        // left to other factories.
        if (!Object.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return new Adapter<>(constructorConstructor.get(type), boundFields(gson, type));
    }

    private Map<String, BoundField> boundFields(Gson gson, TypeToken<?> type) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        Type context = type.getType();
        Class<?> raw = type.getRawType();
        // Interfaces get no fields: reading skips every value, and writing emits {}.
        if (raw.isInterface()) {
            return result;
        }
        // Stops at Object; resolving the superclass against the current context lets A<T>'s field
        // T in class B extends A<String> be read as String.
        while (raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                // Asked once per direction; a field is kept if either direction allows it.
                boolean serialize = !excluder.excludeField(field, true);
                boolean deserialize = !excluder.excludeField(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                field.setAccessible(true);
                TypeToken<?> fieldType = TypeToken.get($Gson$Types.resolve(context, raw, field.getGenericType()));
                String name = name(field);
                // Subclass fields are visited first, so a superclass field with the same JSON name
                // is silently dropped.
                if (!result.containsKey(name)) {
                    result.put(name, new BoundField(gson, field, name, fieldType, serialize, deserialize));
                }
            }
            context = $Gson$Types.resolve(context, raw, raw.getGenericSuperclass());
            raw = $Gson$Types.getRawType(context);
        }
        return result;
    }

    private String name(Field field) {
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        // Only value() is used; SerializedName alternate names are not recognised when reading.
        return serializedName == null ? fieldNamingPolicy.translateName(field) : serializedName.value();
    }

    private final class BoundField {
        final Gson gson;
        final Field field;
        final String name;
        final TypeToken<?> fieldType;
        final TypeAdapter<?> adapter;
        final boolean serialize;
        final boolean deserialize;

        BoundField(Gson gson, Field field, String name, TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
            this.gson = gson;
            this.field = field;
            this.name = name;
            this.fieldType = fieldType;
            this.serialize = serialize;
            this.deserialize = deserialize;
            JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
            // The field's adapter is chosen once, when create runs, from the declared type or from
            // its JsonAdapter annotation.
            this.adapter = annotation == null ? gson.getAdapter(fieldType)
                    : jsonAdapterFactory.getTypeAdapter(constructorConstructor, gson, fieldType, annotation);
        }

        void read(JsonReader in, Object target) throws IOException, IllegalAccessException {
            Object value = adapter.read(in);
            // Adapter.read already skips NULL tokens; this check also keeps the initial value when
            // a field adapter returns null for a non-null token.
            if (value != null) {
                field.set(target, value);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void write(JsonWriter out, Object source) throws IOException, IllegalAccessException {
            Object value = field.get(source);
            TypeAdapter typeAdapter = adapter;
            Type declared = fieldType.getType();
            // For fields declared as Object or as a type variable, the runtime class picks the
            // adapter, so an Object field holding an Integer is written as a number.
            if (value != null && (declared == Object.class || declared instanceof TypeVariable)) {
                typeAdapter = gson.getAdapter(value.getClass());
            }
            out.name(name);
            // A null value is passed on after the name, so whether the pair appears depends on the
            // JsonWriter's serializeNulls setting.
            typeAdapter.write(out, value);
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The instance exists before any field is read, so fields missing from the JSON keep
            // what the constructor gave them.
            T instance = constructor.construct();
            in.beginObject();
            try {
                while (in.hasNext()) {
                    BoundField field = boundFields.get(in.nextName());
                    // Unknown names, fields excluded from reading and JSON nulls are all consumed
                    // with skipValue so the reader stays in step.
                    if (field == null || !field.deserialize || in.peek() == JsonToken.NULL) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
            } catch (IllegalAccessException e) {
                // setAccessible was called on every bound field, so an access error here is
                // treated as impossible.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                // LinkedHashMap order: the class's own fields come first, then each superclass's
                // fields.
                for (BoundField field : boundFields.values()) {
                    if (field.serialize) {
                        field.write(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
