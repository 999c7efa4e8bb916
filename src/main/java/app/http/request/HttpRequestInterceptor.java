/*
 * Lets a subclass add parameters to outgoing requests through encodeParams, then forwards the
 * rewritten request down the OkHttp chain. For a GET it collects the query into a sorted map and
 * appends only returned keys the URL lacks. For a form POST the body is rebuilt from the returned
 * map and logged with the URL. For a multipart POST the existing parts are kept and returned
 * entries become extra form-data parts. Other non-null POST bodies get the parameters on the URL.
 */
package app.http.request;

import app.common.util.http.HttpContext;
import app.common.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import lombok.SneakyThrows;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequestInterceptor<R extends HttpRequestInterceptor> implements Interceptor {

    /**
     * Returns the parameters to send with a request, given the parameters it already carries.
     */
    public abstract TreeMap<String, Object> encodeParams(TreeMap<String, Object> params);

    /**
     * Lets the IOException from chain.proceed escape without a throws clause.
     */
    @SneakyThrows
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        if ("GET".equals(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            Set<String> names = request.url().queryParameterNames();
            // The key set is copied to a list so the loop below can check which returned keys
            // already exist.
            List<String> keyList = new ArrayList<>(names);
            TreeMap<String, Object> params = new TreeMap<>();
            for (int i = 0; i < keyList.size(); i++) {
                List<String> values = request.url().queryParameterValues(keyList.get(i));
                // Only the first value of a repeated key is passed on, so "?a=1&a=2" gives a=1; an
                // empty value list maps to the empty string.
                String v = values.size() > 0 ? values.get(0) : "";
                params.put(keyList.get(i), v);
            }
            TreeMap<String, Object> newParams = encodeParams(params);
            // A null return from encodeParams fails here with a NullPointerException, before
            // anything is sent.
            Objects.requireNonNull(newParams, "newParams==null");
            for (Map.Entry<String, Object> entry : newParams.entrySet()) {
                String value = String.valueOf(entry.getValue());
                // only parameters the query does not already carry are added
                if (!keyList.contains(entry.getKey())) {
                    urlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }
            // Only the URL is replaced; method, headers and body carry over from the original
            // request.
            request = request.newBuilder().url(urlBuilder.build()).build();
        } else if ("POST".equals(request.method())) {
            HttpUrl requestUrl = request.url();
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                TreeMap<String, Object> params = new TreeMap<>();
                for (int index = 0; index < formBody.size(); index++) {
                    // Names and values are read in encoded form and re-added with addEncoded, so
                    // they are not encoded a second time. The form is built only from the returned
                    // map, so a key that encodeParams drops is removed from the body.
                    params.put(formBody.encodedName(index), formBody.encodedValue(index));
                }
                TreeMap<String, Object> newParams = encodeParams(params);
                Objects.requireNonNull(newParams, "newParams == null");
                for (Map.Entry<String, Object> entry : newParams.entrySet()) {
                    String value = String.valueOf(entry.getValue());
                    bodyBuilder.addEncoded(entry.getKey(), value);
                }
                Logger.log(HttpContext.encode(HttpContext.normalizeUrl(requestUrl.url().toString()), newParams));
                FormBody newBody = bodyBuilder.build();
                request = request.newBuilder().post(newBody).build();
            } else if (body instanceof MultipartBody) {
                // A fresh random boundary is used, and the type is always form-data, whatever the
                // original multipart type was.
                MultipartBody.Builder builder = new MultipartBody.Builder(UUID.randomUUID().toString())
                        .setType(MultipartBody.FORM);

                List<MultipartBody.Part> parts = ((MultipartBody) request.body()).parts();
                List<MultipartBody.Part> partResult = new ArrayList<>(parts);

                TreeMap<String, Object> addParams = new TreeMap<>();
                // The map passed in is empty, so encodeParams never sees the existing parts. A
                // null return fails in the loop below with a NullPointerException.
                TreeMap<String, Object> params = encodeParams(addParams);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    partResult.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
                }

                // Original parts come first, in their order, followed by the added ones.
                for (MultipartBody.Part mPart : partResult) {
                    builder.addPart(mPart);
                }
                RequestBody multipartBody = builder.build();
                request = request.newBuilder().post(multipartBody).build();
            } else if (body instanceof RequestBody) {
                // any other non-null body: the parameters go into the url
                TreeMap<String, Object> params = new TreeMap<>();
                // encodeParams gets an empty map, and the URL comes from this POST's own.
                TreeMap<String, Object> newParams = encodeParams(params);
                String url = HttpContext.normalizeUrl(requestUrl.url().toString());
                url = HttpContext.encode(url, newParams);
                // The body is sent unchanged; only the URL is rewritten.
                request = request.newBuilder().url(url).build();
            }
        } else {
            // Requests with other methods, and POSTs with no body, go on with their content
            // unchanged.
            request = request.newBuilder().build();
        }
        return chain.proceed(request);

    }


}
