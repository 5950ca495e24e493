/*
 * Adapts fastjson's FieldDeserializer callback so a parsed value is written into a container
 * instead of a bean field. Each instance is built in one of three modes: map plus key, collection,
 * or list plus index. setValue checks the map first, then the collection, and falls back to the
 * list. parseField does nothing, so setValue is the only working entry point. In list mode, a
 * JSONArray that has a related Java array gets the value mirrored into that array as well.
 */
package app.notify;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *
 * 把值写回持有的容器。目前有 3 种实现：
 *
 * map，如：<code><pre>JSONObject o; o.put("field", null)</pre></code>
 *
 * collection，如：<code><pre>JSONArray a; a.add(null)</pre></code>
 *
 * list，如：<code><pre>List<Object> list; list.set(n, null)</pre></code>
 *
 */
public final class ElementSetter extends FieldDeserializer {
    /**
     * Only the list-mode constructor sets config. setValue reads config.getConfig() when the list is a
     * JSONArray with a related array and a component type, so the other modes leave it null.
     */
    public final DefaultJSONParser config;

    public final Map map;
    public final Object mapKey;
    public final Collection collection;
    public final List list;
    /**
     * Set to -1 in map and collection modes; only list mode reads it.
     */
    public final int index;

    public ElementSetter(Map map, Object mapKey) {
        super(null, null);

        this.config = null;
        this.index = - 1;
        this.list = null;

        this.mapKey = mapKey;
        this.map = map;
        this.collection = null;
    }

    public ElementSetter(Collection collection) {
        super(null, null);

        this.config = null;
        this.index = - 1;
        this.list = null;

        this.mapKey = null;
        this.map = null;
        this.collection = collection;
    }

    public ElementSetter(DefaultJSONParser config, List list, int index) {
        super(null, null);

        this.config = config;
        this.index = index;
        this.list = list;

        this.mapKey = null;
        this.map = null;
        this.collection = null;
    }

    @Override
    public final void parseField(DefaultJSONParser config, Object value, Type type, Map<String, Object> typeVariables) {
    }

    /**
     * The object argument is ignored; the target comes from the fields. In collection mode every
     * call appends, so calling twice adds the value twice.
     */
    @Override
    public final void setValue(Object object, Object value) {
        if (map != null) {
            map.put(mapKey, value);
            return;
        }

        if (collection != null) {
            collection.add(value);
            return;
        }

        // Replaces the element in place, so index must be below list.size() or set throws
        // IndexOutOfBoundsException.
        list.set(index, value);

        // JSONArray 关联了数组时，按 componentType 转换后同步写入该数组
        if (list instanceof JSONArray) {
            JSONArray array = (JSONArray) list;

            Object relatedArray = array.getRelatedArray();
            if (relatedArray != null) {
                // If the related array is shorter than the list, the mirror write is skipped and
                // only the list changes. For example, with index 4 and an array of length 3, only
                // the list is updated.
                if (Array.getLength(relatedArray) > index) {
                    // The reassigned value is used only for the array. The list has already
                    // received the unconverted value, so the two can hold different types.
                    value = array.getComponentType() != null
                            ? TypeUtils.cast(value, array.getComponentType(), config.getConfig())
                            : value;
                    Array.set(relatedArray, index, value);
                }
            }
        }
    }
}
