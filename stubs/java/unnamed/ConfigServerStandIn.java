package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.ServerCallHandler;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.ServerCalls;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's own config server (service com.app.config.ConfigService, which can't be had here): a gRPC
 * service answering the methods ConfigServiceGrpc calls from a JSON data file:
 * {"version": "4.7.0", "configs": [{"id": 1, "name": "...", "mode": "SSH_DIRECT", ...}]}, where a config's keys are
 * ServerProfile's field names (strings, numbers, booleans, string lists), and "categories": [{"id": 1, "name": "...",
 * "sorter": 1, "color": "#00ff00"}], and "cdns": ["cdn.example.test"], the CDN addresses getCdns answers. Answers go out as their encoded bytes, so a client parses them as it would off the network.
 * It runs on any gRPC server it is added to (in-process in the tests); headers are accepted.
 */
public final class ConfigServerStandIn {
    private ConfigServerStandIn() {
    }

    public static ServerServiceDefinition fromFile(Path dataFile) throws IOException, JSONException {
        return service(new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
    }

    public static ServerServiceDefinition service(JSONObject data) throws JSONException {
        GetConfigsResponse.Builder configs = GetConfigsResponse.newBuilder();
        JSONArray list = data.optJSONArray("configs");
        for (int i = 0; list != null && i < list.length(); i++) {
            configs.addConfigs(profile(list.getJSONObject(i)));
        }
        GetCategoriesResponse.Builder categories = GetCategoriesResponse.newBuilder();
        JSONArray groups = data.optJSONArray("categories");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            categories.addCategories((ServerCategory) ServerCategory.newBuilder().setId(group.getInt("id"))
                    .setName(group.getString("name")).setSorter(group.optInt("sorter"))
                    .setColor(group.optString("color")).build());
        }
        GetCdnsResponse.Builder cdns = GetCdnsResponse.newBuilder();
        JSONArray addresses = data.optJSONArray("cdns");
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            cdns.addCdns(addresses.getString(i));
        }
        GetVersionResponse version = GetVersionResponse.newBuilder().setVersion(data.optString("version", "")).build();
        return ServerServiceDefinition.builder(ConfigServiceGrpc.SERVICE_NAME)
                .addMethod(onWire(ConfigServiceGrpc.getGetConfigsMethod()), answer(configs.build()))
                .addMethod(onWire(ConfigServiceGrpc.getGetCategoriesMethod()), answer(categories.build()))
                .addMethod(onWire(ConfigServiceGrpc.getGetVersionMethod()), answer(version))
                .addMethod(onWire(ConfigServiceGrpc.getGetCdnsMethod()), answer(cdns.build()))
                .build();
    }

    /** The method as the server sees it: requests and answers as the bytes on the wire. */
    private static MethodDescriptor<byte[], byte[]> onWire(unnamed.MethodDescriptor method) {
        return method.descriptor.toBuilder(BYTES, BYTES).build();
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    };

    private static ServerCallHandler<byte[], byte[]> answer(MessageLite response) {
        byte[] bytes = response.toByteArray();
        return ServerCalls.asyncUnaryCall((request, observer) -> {
            observer.onNext(bytes);
            observer.onCompleted();
        });
    }

    /** A ServerProfile from a JSON object: each key goes to the builder's set<Key> (or addAll<Key> for a list). */
    private static ServerProfile profile(JSONObject json) throws JSONException {
        ServerProfile.Builder builder = ServerProfile.newBuilder();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String suffix = Character.toUpperCase(key.charAt(0)) + key.substring(1);
            Method setter = setter(suffix);
            if (setter == null) {
                throw new IllegalArgumentException("ServerProfile has no field " + key);
            }
            Class<?> type = setter.getParameterTypes()[0];
            Object value;
            if (type == int.class) {
                value = json.getInt(key);
            } else if (type == boolean.class) {
                value = json.getBoolean(key);
            } else if (type == ByteString.class) {
                value = ByteString.copyFromUtf8(json.getString(key));
            } else if (type == String.class) {
                value = json.getString(key);
            } else {
                JSONArray array = json.getJSONArray(key);
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    strings.add(array.getString(i));
                }
                value = strings;
            }
            try {
                setter.invoke(builder, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (ServerProfile) builder.build();
    }

    private static Method setter(String suffix) {
        for (Method method : ServerProfile.Builder.class.getMethods()) {
            if (method.getParameterCount() == 1
                    && (method.getName().equals("set" + suffix) || method.getName().equals("addAll" + suffix))) {
                return method;
            }
        }
        return null;
    }
}
