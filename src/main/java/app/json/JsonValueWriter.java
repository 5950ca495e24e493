package app.json;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

import support.SerializerContext;
import support.ValueSerializer;

public final class JsonValueWriter implements ValueSerializer {
    public static final JsonValueWriter INSTANCE = new JsonValueWriter();
    @Override
    public final void write(SerializerContext writer, Object value, Object extra, Type type, int index) {
        // Writes the wrapped JSON text as is, without quoting; the value must be a Json or the
        // cast throws.
        writer.getWriter().write(((Json) value).value());
    }
}
