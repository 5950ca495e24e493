/*
 * fastjson serializer that writes the string from a springfox Json value straight into the output,
 * so that text is embedded as raw JSON rather than quoted as a string. The value must be a Json
 * instance or the cast throws; a single shared INSTANCE is provided.
 */
package app.json;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

public final class JsonValueWriter implements ObjectSerializer {
    public static final JsonValueWriter INSTANCE = new JsonValueWriter();
    @Override
    public final void write(JSONSerializer writer, Object value, Object extra, Type type, int index) {
        writer.getWriter().write(((Json) value).value());
    }
}
