package g.k.a.c;

import com.xuexiang.xhttp2.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for XHttp2's request callback (CallBack, obfuscated as g.k.a.c.e_2): e(T) on success,
 * c(error) on failure. T, read from the subclass, is the type that Data is read as.
 */
public abstract class e_2<T> {
    public abstract void e(T result);

    public abstract void c(ApiException e);

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
