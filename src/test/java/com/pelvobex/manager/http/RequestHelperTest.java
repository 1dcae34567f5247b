/*
 * Signs a form with RequestHelper and posts it to the stub server's address endpoint. The server
 * must answer code 200 for the form as signed. It must answer 400 when a field changes after
 * signing or when sig is missing.
 */
package com.pelvobex.manager.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Sends the map as a url-encoded POST with a plain OkHttpClient and returns the JSON "code"
     * field, not the HTTP status. The response is closed by the try block.
     */
    private static int post(Map<String, String> form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        Request request = new Request.Builder().post(body.build())
                .url("http://127.0.0.1:" + TestSupport.server().port() + "/api/address/index_address/get").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.get("code").getAsInt();
        }
    }

    @Test
    public void theServerAcceptsTheSignatureOnlyOverTheFieldsAsSigned() throws Exception {
        RequestHelper helper = new RequestHelper(UserDataManager.getInstance());
        // The signature is computed over the finished form, mycity included, and added last. Any
        // field added after it is not covered.
        Map<String, String> form = helper.getHttpRequestMap(true);
        form.put("mycity", "北京");
        form.put("sig", helper.getSig(form));
        assertEquals(200, post(form));

        // The field changes after signing, so the old sig no longer matches.
        form.put("mycity", "上海");
        assertEquals(400, post(form));
        form.remove("sig");
        assertEquals(400, post(form));
    }
}
