package com.evdevik.sfpcif.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the started controllers over MockMvc; JSON bodies are written with ' for ".
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class ApiTest {
    private static final AtomicInteger PHONES = new AtomicInteger(13800000);

    @Autowired
    MockMvc mvc;

    JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    JsonNode get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url));
    }

    JsonNode post(String url, String json) throws Exception {
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    static String phone() {
        return "1" + PHONES.incrementAndGet();
    }

    String addUser(String phone, String userType) throws Exception {
        return post("/api/pcif/user/addUserByPhone", "{'phone':'" + phone + "','userType':'" + userType + "'}").at("/data/userId").asText();
    }
}
