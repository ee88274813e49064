/*
 * STAND-IN, NOT THE SERVICE. A small in-process HTTP server that stands in for the payment
 * service's mobile API so that the SDK's flows can run here. It answers the paths the SDK calls,
 * keeps its state in memory (seeded from stubs/stand-in-seed.json), checks passwords, sessions,
 * BINs and OTP codes, stores cards, prices payments and signs their results. OTP codes are
 * random and "sent" as SMS texts kept in {@link #messages}.
 */
package payservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PaymentServiceStandIn {

    /** Thrown by a handler to answer with a failure status. */
    static class Failure extends RuntimeException {
        final String errorId;

        Failure(String errorId, String errorDesc) {
            super(errorDesc);
            this.errorId = errorId;
        }
    }

    /** One OTP: the code, where it was sent, the timestamp its verify must bring, and what its verify completes. */
    static class Otp {
        String id, code, refNo, msisdn, timestamp;
        JsonObject card;
        Runnable onVerified;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private HttpServer server;
    private int port;

    /** SMS and e-mail texts the stand-in "sent", newest last. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** Every path that reached the stand-in, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** Loads the seed data anew and forgets sessions, codes and messages. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        otps.clear();
        messages.clear();
        calls.clear();
        Reader reader = new InputStreamReader(getClass().getResourceAsStream("/stand-in-seed.json"), StandardCharsets.UTF_8);
        seed = gson.fromJson(reader, JsonObject.class);
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(str(user.getAsJsonObject(), "email"), user.getAsJsonObject());
        }
    }

    public PaymentServiceStandIn() {
        reset();
    }

    /** Starts on a free port of 127.0.0.1 (after stop(), on the same one) and returns the base URL of the mobile API. */
    public String start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return "http://127.0.0.1:" + port + "/mobile/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code of the last OTP the stand-in sent. */
    public String lastCode() {
        String sms = messages.get(messages.size() - 1);
        return sms.substring(0, sms.indexOf(' '));
    }

    public JsonObject payment(String token) {
        return seed.getAsJsonObject("payments").getAsJsonObject(token);
    }

    public JsonObject consumer(String token) {
        return seed.getAsJsonObject("consumers").getAsJsonObject(token);
    }

    public JsonObject user(String email) {
        return users.get(email);
    }

    private void handle(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath().substring("/mobile/".length());
        calls.add(path);
        JsonObject answer;
        try {
            JsonObject body = "POST".equals(exchange.getRequestMethod())
                    ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                    : new JsonObject();
            synchronized (this) {
                answer = route(path, body == null ? new JsonObject() : body, exchange.getRequestHeaders().getFirst("sToken"));
            }
            answer.addProperty("status", "OK");
        } catch (Failure failure) {
            answer = new JsonObject();
            answer.addProperty("status", "FAIL");
            answer.addProperty("errorId", failure.errorId);
            answer.addProperty("errorDesc", failure.getMessage());
        }
        try {
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }

    private JsonObject route(String path, JsonObject body, String sToken) {
        String[] parts = path.split("/");
        JsonObject answer = new JsonObject();
        switch (parts[0].equals("user") ? "user/" + parts[2] : parts[0].equals("registration") && parts[1].equals("checkBin") ? "registration/checkBin" : path) {
            case "login": {
                JsonObject user = findUser(str(body, "username"));
                if (user == null || !str(user, "password").equals(decode(str(body, "password")))) {
                    throw new Failure("1", "Kullanıcı adı veya şifre hatalı.");
                }
                return openSession(user);
            }
            case "logout":
                session(sToken);
                sessions.remove(sToken);
                return answer;
            case "keepAlive":
                session(sToken);
                return answer;
            case "user/basicInfo": {
                JsonObject user = session(sToken);
                answer.addProperty("citizenType", user.get("citizenType").getAsInt());
                answer.addProperty("citizenId", Long.parseLong(str(user, "tckn")));
                return answer;
            }
            case "user/cards":
                answer.add("cards", cards(session(sToken)));
                return answer;
            case "cards/merchant": {
                JsonObject user = session(sToken);
                consumerOrFail(str(body, "consumerToken"));
                user.addProperty("consumerToken", str(body, "consumerToken"));
                answer.add("cards", cards(user));
                return answer;
            }
            case "cards/byTicket":
                answer.add("cards", cards(ticketUser(str(body, "ticketId"))));
                return answer;
            case "appParameters": {
                JsonArray parameters = new JsonArray();
                for (JsonElement parameter : body.getAsJsonArray("parameters")) {
                    JsonObject pair = new JsonObject();
                    String name = str(parameter.getAsJsonObject(), "name");
                    pair.addProperty("name", name);
                    pair.addProperty("value", str(seed.getAsJsonObject("appParameters"), name));
                    parameters.add(pair);
                }
                answer.add("parameters", parameters);
                return answer;
            }
            case "consumer/checkExistingUser": {
                JsonObject consumer = consumerOrFail(str(body, "token"));
                JsonObject user = findUser(str(consumer, "identity"));
                answer.addProperty("validMerchantType", true);
                answer.addProperty("exist", user != null);
                if (user != null) {
                    answer.addProperty("identity", str(user, "email"));
                    answer.addProperty("email", str(user, "email"));
                    answer.addProperty("msisdn", user.getAsJsonArray("msisdns").get(0).getAsString());
                }
                return answer;
            }
            case "consumer/init":
                if (!str(body, "token").isEmpty()) {
                    consumerOrFail(str(body, "token"));
                }
                return answer;
            case "consumer/resubmit": {
                String cardId = str(body, "cardId");
                for (JsonObject user : users.values()) {
                    for (JsonElement card : user.getAsJsonArray("cards")) {
                        if (cardId.equals(str(card.getAsJsonObject(), "cardId"))) {
                            linkConsumer(str(user, "consumerToken"), user, card.getAsJsonObject());
                            return answer;
                        }
                    }
                }
                throw new Failure("21", "Kart bulunamadı.");
            }
            case "consumer/quickpay/verifyCard": {
                for (JsonObject user : users.values()) {
                    final JsonObject card = findCard(user, str(body, "first6"), str(body, "last4"));
                    if (card != null) {
                        Otp otp = sendOtp(user, str(card, "bank"), null);
                        otp.card = card;
                        answer.add("otpMobileInfo", otpMobileInfo(otp, str(card, "bank"), null));
                        return answer;
                    }
                }
                throw new Failure("21", "Kart bulunamadı.");
            }
            case "consumer/quickpay/submit": {
                ticketUser(str(body, "ticketId"));
                Otp otp = otps.get(str(body, "otpId"));
                verifyOtp(str(body, "otpId"), str(body, "otpCode"));
                ticket(str(body, "ticketId")).addProperty("linkedCard", str(otp.card, "cardId"));
                return answer;
            }
            case "card/check":
                session(sToken);
                checkBin(str(body, "first6"));
                return answer;
            case "card/checkBinWithTicket":
                checkBin(str(body, "bin"));
                return answer;
            case "registration/checkBin":
                if (parts.length == 4) {
                    consumerOrFail(parts[2]);
                }
                checkBin(parts[parts.length - 1]);
                return answer;
            case "card/add":
            case "card/addAndSubmitConsumer": {
                final JsonObject user = session(sToken);
                checkBin(str(body, "first6"));
                final JsonObject card = newCard(body);
                final String consumerToken = path.equals("card/add") ? null : str(user, "consumerToken");
                Otp otp = sendOtp(user, str(card, "bank"), () -> {
                    user.getAsJsonArray("cards").add(card);
                    if (consumerToken != null) {
                        linkConsumer(consumerToken, user, card);
                    }
                });
                JsonObject info = otpMobileInfo(otp, str(card, "bank"), null);
                if (consumerToken != null) {
                    otp.timestamp = Long.toString(System.currentTimeMillis());
                    info.getAsJsonObject("verifyOtpWSResponse").addProperty("timestamp", otp.timestamp);
                    info.getAsJsonObject("verifyOtpWSResponse").addProperty("signature", sign(otp.id + "|" + otp.timestamp));
                }
                answer.add("otpMobileInfo", info);
                return answer;
            }
            case "otp/verify":
            case "card/addAndSubmitConsumer/verify":
            case "registration/withCard/verify":
            case "registration/withCardAndSubmitConsumer/verify":
                if (path.startsWith("card") || path.startsWith("otp")) {
                    session(sToken);
                }
                Otp issued = otps.get(str(body, "otpId"));
                if (path.startsWith("card") && issued != null && !(str(body, "timestamp").equals(issued.timestamp)
                        && str(body, "signature").equals(sign(issued.id + "|" + issued.timestamp)))) {
                    throw new Failure("8", "İşlem imzası geçersiz.");
                }
                verifyOtp(str(body, "otpId"), str(body, "otpSt"));
                return answer;
            case "registration/checkNewUser":
                if (findUser(str(body, "userName")) != null || findUser(str(body, "tckn")) != null) {
                    throw new Failure("30", "Bu bilgilerle kayıtlı bir kullanıcı var.");
                }
                return answer;
            case "registration/withCard":
            case "registration/withCardAndSubmitConsumer": {
                final String email = str(body, "email");
                if (users.containsKey(email)) {
                    throw new Failure("30", "Bu bilgilerle kayıtlı bir kullanıcı var.");
                }
                JsonObject addCard = body.getAsJsonObject("addCardRequest");
                checkBin(str(addCard, "first6"));
                final JsonObject user = new JsonObject();
                user.addProperty("email", email);
                user.addProperty("tckn", str(addCard, "tckn"));
                user.addProperty("password", str(body, "password"));
                user.addProperty("citizenType", addCard.get("tcCitizen").getAsBoolean() ? 1 : 2);
                JsonArray msisdns = new JsonArray();
                msisdns.add(str(body, "msisdn"));
                user.add("msisdns", msisdns);
                user.add("cards", new JsonArray());
                final JsonObject card = newCard(addCard);
                final String consumerToken = str(body, "token");
                String uid = "U-" + UUID.randomUUID();
                Otp otp = sendOtp(user, str(card, "bank"), () -> {
                    user.getAsJsonArray("cards").add(card);
                    users.put(email, user);
                    if (!consumerToken.isEmpty()) {
                        linkConsumer(consumerToken, user, card);
                    }
                });
                answer.addProperty("otpStatus", true);
                answer.add("otpMobileInfo", otpMobileInfo(otp, str(card, "bank"), uid));
                return answer;
            }
            case "payment/init": {
                final JsonObject user = session(sToken);
                JsonObject payment = openPayment(str(body, "token"));
                payment.addProperty("csrfToken", UUID.randomUUID().toString());
                payment.addProperty("user", str(user, "email"));
                JsonArray brands = new JsonArray();
                for (JsonElement element : user.getAsJsonArray("cards")) {
                    JsonObject card = element.getAsJsonObject();
                    JsonObject creditCard = new JsonObject();
                    creditCard.addProperty("ccFirst6Digits", str(card, "first6"));
                    creditCard.addProperty("ccLast4Digits", str(card, "last4"));
                    JsonArray insts = new JsonArray();
                    for (JsonElement count : payment.getAsJsonArray("installments")) {
                        int n = count.getAsInt();
                        if (n == 1 || card.get("installments").getAsBoolean()) {
                            JsonObject inst = new JsonObject();
                            inst.addProperty("nofInst", n);
                            inst.addProperty("amountInst", money(payment.get("amount").getAsLong() / n));
                            inst.addProperty("tAmount", money(payment.get("amount").getAsLong()));
                            insts.add(inst);
                        }
                    }
                    JsonObject brand = new JsonObject();
                    brand.addProperty("name", str(card, "bank"));
                    brand.add("card", creditCard);
                    brand.add("insts", insts);
                    brands.add(brand);
                }
                JsonObject bankListHolder = new JsonObject();
                bankListHolder.add("brands", brands);
                answer.add("bankListHolder", bankListHolder);
                answer.add("cardMobileList", cards(user));
                answer.addProperty("stkMerchant", payment.get("stk").getAsBoolean());
                answer.addProperty("merchantName", str(payment, "merchant"));
                answer.addProperty("csrfToken", str(payment, "csrfToken"));
                return answer;
            }
            case "payment/roundUpMerchants": {
                JsonObject user = session(sToken);
                JsonObject payment = openPayment(str(body, "token"));
                if (!payment.get("stk").getAsBoolean()) {
                    throw new Failure("41", "Bu ödemede küsurat bağışı yapılamaz.");
                }
                for (JsonElement card : user.getAsJsonArray("cards")) {
                    if (str(card.getAsJsonObject(), "first6").equals(str(body, "bin")) && card.getAsJsonObject().get("roundup").getAsBoolean()) {
                        answer.add("merchantInfoList", payment.get("roundUpMerchants"));
                        return answer;
                    }
                }
                throw new Failure("41", "Bu kartla küsurat bağışı yapılamaz.");
            }
            case "payment/proceed": {
                JsonObject user = session(sToken);
                JsonObject payment = openPayment(str(body, "token"));
                if (!str(payment, "csrfToken").equals(str(body, "csrfToken"))) {
                    throw new Failure("42", "Ödeme oturumu geçersiz.");
                }
                JsonObject card = findCard(user, str(body, "first6"), str(body, "last4"));
                if (card == null) {
                    throw new Failure("21", "Kart bulunamadı.");
                }
                long amount = payment.get("amount").getAsLong();
                boolean roundup = body.get("roundup").getAsBoolean();
                if (roundup && (!payment.get("stk").getAsBoolean() || !card.get("roundup").getAsBoolean())) {
                    throw new Failure("41", "Bu kartla küsurat bağışı yapılamaz.");
                }
                long total = roundup ? (amount + 99) / 100 * 100 : amount;
                payment.addProperty("card", str(card, "cardId"));
                payment.addProperty("installment", str(body, "installmentCount"));
                payment.addProperty("total", total);
                payment.addProperty("roundupMerchant", roundup ? str(body, "roundupMerchantIndicator") : "");
                answer.addProperty("installmentNumber", str(body, "installmentCount"));
                answer.addProperty("totalAmount", money(total));
                answer.addProperty("merchantName", str(payment, "merchant"));
                return answer;
            }
            case "payment/do": {
                JsonObject user = session(sToken);
                final JsonObject payment = openPayment(str(body, "token"));
                JsonObject card = findCard(user, str(body, "first6"), str(body, "last4"));
                if (!payment.has("total") || card == null || !str(card, "cardId").equals(str(payment, "card"))) {
                    throw new Failure("42", "Ödeme bilgileri eksik.");
                }
                final String token = str(body, "token");
                Otp otp = sendOtp(user, str(card, "bank"), () -> payment.addProperty("paid", true));
                payment.addProperty("otpId", otp.id);
                answer.add("otpMobileInfo", otpMobileInfo(otp, str(card, "bank"), null));
                answer.addProperty("token", token);
                return answer;
            }
            case "payment/verifyOtp": {
                session(sToken);
                verifyOtp(str(body, "otpId"), str(body, "otpSt"));
                for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("payments").entrySet()) {
                    JsonObject payment = entry.getValue().getAsJsonObject();
                    if (str(body, "otpId").equals(str(payment, "otpId"))) {
                        JsonObject result = new JsonObject();
                        String xid = UUID.randomUUID().toString();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        result.addProperty("token", entry.getKey());
                        result.addProperty("xid", xid);
                        result.addProperty("timestamp", timestamp);
                        result.addProperty("md", money(payment.get("total").getAsLong()));
                        result.addProperty("posMessage", "Onaylandı");
                        result.addProperty("signature", sign(entry.getKey() + "|" + xid + "|" + timestamp + "|" + payment.get("total").getAsLong()));
                        answer.add("successUrlAttribute", result);
                        return answer;
                    }
                }
                throw new Failure("42", "Ödeme bulunamadı.");
            }
            case "payment/cancel":
            case "payment/cancelBeforeLogin":
                openPayment(str(body, "token")).addProperty("cancelled", true);
                return answer;
            case "otpPayment/info": {
                final JsonObject otpPayment = otpPayment(str(body, "ticketId"));
                JsonObject user = users.get(str(otpPayment, "user"));
                String bank = str(user.getAsJsonArray("cards").get(0).getAsJsonObject(), "bank");
                Otp otp = sendOtp(user, bank, () -> otpPayment.addProperty("paid", true));
                JsonObject sent = new JsonObject();
                sent.addProperty("otpId", otp.id);
                sent.addProperty("otpLength", otp.code.length());
                sent.addProperty("otpRefNo", otp.refNo);
                sent.addProperty("otpDurInMin", 3);
                sent.addProperty("allowedOtpAttempts", 3);
                sent.addProperty("msisdn", otp.msisdn);
                sent.addProperty("bankShortName", bank);
                JsonObject fast = new JsonObject();
                fast.addProperty("merchantName", str(otpPayment, "merchant"));
                fast.addProperty("amount", money(otpPayment.get("amount").getAsLong()));
                answer.add("sentOtpInfo", sent);
                answer.add("fastPaymentInfo", fast);
                return answer;
            }
            case "otpPayment/check":
                otpPayment(str(body, "ticketId"));
                verifyOtp(str(body, "otpId"), str(body, "otpCode"));
                return answer;
            case "password/start": {
                JsonObject user = userOrFail(str(body, "username"));
                JsonArray msisdns = user.getAsJsonArray("msisdns");
                answer.addProperty("tcknRequired", !user.getAsJsonArray("cards").isEmpty());
                if (msisdns.size() == 1) {
                    sendResetCode(user, msisdns.get(0).getAsString());
                    answer.addProperty("sended", true);
                    answer.addProperty("proccesType", "SMS");
                    answer.addProperty("msisdn", mask(msisdns.get(0).getAsString()));
                    return answer;
                }
                JsonArray masked = new JsonArray();
                JsonArray encrypted = new JsonArray();
                for (JsonElement msisdn : msisdns) {
                    masked.add(mask(msisdn.getAsString()));
                    encrypted.add(sign(msisdn.getAsString()));
                }
                answer.addProperty("sended", false);
                answer.add("msisdnList", masked);
                answer.add("encryptedList", encrypted);
                return answer;
            }
            case "password/selectMsisdn":
                for (JsonObject user : users.values()) {
                    for (JsonElement msisdn : user.getAsJsonArray("msisdns")) {
                        if (sign(msisdn.getAsString()).equals(str(body, "selectedEncrypt"))) {
                            sendResetCode(user, msisdn.getAsString());
                            answer.addProperty("msisdn", mask(msisdn.getAsString()));
                            return answer;
                        }
                    }
                }
                throw new Failure("31", "Telefon bulunamadı.");
            case "password/validateMsisdn":
            case "password/reset": {
                String code = str(body, path.equals("password/reset") ? "resetCode" : "otpCode");
                JsonObject user = null;
                for (JsonObject candidate : users.values()) {
                    if (!code.isEmpty() && code.equals(str(candidate, "resetCode"))) {
                        user = candidate;
                    }
                }
                if (user == null) {
                    throw new Failure("32", "Doğrulama kodu hatalı.");
                }
                String tckn = str(body, path.equals("password/reset") ? "idNo" : "tckn");
                if (!user.getAsJsonArray("cards").isEmpty() && !str(user, "tckn").equals(tckn)) {
                    throw new Failure("33", "T.C. Kimlik No hatalı.");
                }
                user.remove("resetCode");
                user.addProperty("password", decode(str(body, path.equals("password/reset") ? "pwd" : "password")));
                return path.equals("password/reset") ? answer : openSession(user);
            }
            case "password/queryEmail": {
                JsonObject user = userOrFail(str(body, "email"));
                sendResetCode(user, "e-posta: " + str(user, "email"));
                answer.addProperty("hasCard", !user.getAsJsonArray("cards").isEmpty());
                return answer;
            }
            case "password/resetMail": {
                JsonObject user = userOrFail(str(body, "email"));
                messages.add("Şifre sıfırlama bağlantısı " + str(user, "email") + " adresine gönderildi.");
                return answer;
            }
            default:
                throw new Failure("404", "Bilinmeyen istek: " + path);
        }
    }

    private static String str(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private static String money(long kurus) {
        return String.format("%d.%02d", kurus / 100, kurus % 100);
    }

    private static String mask(String msisdn) {
        return msisdn.substring(0, 3) + "*****" + msisdn.substring(8);
    }

    private String sign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((text + "|" + str(seed, "secret")).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject findUser(String username) {
        for (JsonObject user : users.values()) {
            if (!username.isEmpty() && (username.equals(str(user, "email")) || username.equals(str(user, "tckn")))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userOrFail(String username) {
        JsonObject user = findUser(username);
        if (user == null) {
            throw new Failure("31", "Kullanıcı bulunamadı.");
        }
        return user;
    }

    private static JsonObject findCard(JsonObject user, String first6, String last4) {
        for (JsonElement card : user.getAsJsonArray("cards")) {
            if (first6.equals(str(card.getAsJsonObject(), "first6")) && last4.equals(str(card.getAsJsonObject(), "last4"))) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("userId", str(user, "email"));
        answer.addProperty("username", str(user, "email"));
        return answer;
    }

    private JsonObject session(String sToken) {
        JsonObject user = sToken == null ? null : sessions.get(sToken);
        if (user == null) {
            throw new Failure("6", "Oturumunuzun süresi doldu.");
        }
        return user;
    }

    private JsonObject consumerOrFail(String token) {
        JsonObject consumer = consumer(token);
        if (consumer == null) {
            throw new Failure("10", "Geçersiz token.");
        }
        return consumer;
    }

    private void linkConsumer(String consumerToken, JsonObject user, JsonObject card) {
        JsonObject consumer = consumerOrFail(consumerToken);
        consumer.addProperty("linkedUser", str(user, "email"));
        consumer.addProperty("linkedCard", str(card, "cardId"));
    }

    public JsonObject ticket(String ticketId) {
        return seed.getAsJsonObject("tickets").getAsJsonObject(ticketId);
    }

    private JsonObject ticketUser(String ticketId) {
        JsonObject ticket = ticket(ticketId);
        if (ticket == null) {
            throw new Failure("20", "Geçersiz işlem numarası.");
        }
        if (ticket.has("loginRequired")) {
            throw new Failure("48", "Devam etmek için giriş yapın.");
        }
        return users.get(str(ticket, "user"));
    }

    private JsonObject openPayment(String token) {
        JsonObject payment = payment(token);
        if (payment == null) {
            throw new Failure("10", "Geçersiz token.");
        }
        if (payment.has("cancelled")) {
            throw new Failure("43", "Ödeme iptal edildi.");
        }
        return payment;
    }

    private JsonObject otpPayment(String hash) {
        JsonObject otpPayment = seed.getAsJsonObject("otpPayments").getAsJsonObject(hash);
        if (otpPayment == null || otpPayment.has("paid")) {
            throw new Failure("10", "Geçersiz ödeme.");
        }
        return otpPayment;
    }

    private void checkBin(String bin) {
        for (JsonElement accepted : seed.getAsJsonArray("bins")) {
            if (accepted.getAsString().equals(bin)) {
                return;
            }
        }
        throw new Failure("22", "Bu kart ile işlem yapılamaz.");
    }

    private JsonArray cards(JsonObject user) {
        JsonArray cards = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("cardId", str(card, "cardId"));
            info.addProperty("cardLabel", str(card, "label"));
            info.addProperty("first6Digits", str(card, "first6"));
            info.addProperty("last4Digits", str(card, "last4"));
            info.addProperty("roundupFlag", card.get("roundup").getAsBoolean());
            info.addProperty("tckn", str(user, "tckn"));
            cards.add(info);
        }
        return cards;
    }

    private JsonObject newCard(JsonObject request) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", "C-" + UUID.randomUUID());
        card.addProperty("label", str(request, "cardLabel").isEmpty() ? "Yeni Kart" : str(request, "cardLabel"));
        card.addProperty("first6", str(request, "first6"));
        card.addProperty("last4", str(request, "last4"));
        card.addProperty("bank", "Örnek Bank");
        card.addProperty("installments", true);
        card.addProperty("roundup", false);
        return card;
    }

    private Otp sendOtp(JsonObject user, String bank, Runnable onVerified) {
        Otp otp = new Otp();
        otp.id = UUID.randomUUID().toString();
        otp.code = newCode();
        otp.refNo = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        otp.msisdn = user.getAsJsonArray("msisdns").get(0).getAsString();
        otp.onVerified = onVerified;
        otps.put(otp.id, otp);
        messages.add(otp.code + " doğrulama kodunuzdur. Ref: " + otp.refNo + " " + bank);
        return otp;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private void sendResetCode(JsonObject user, String msisdn) {
        String code = newCode();
        user.addProperty("resetCode", code);
        messages.add(code + " şifre sıfırlama kodunuzdur. (" + msisdn + ")");
    }

    private void verifyOtp(String otpId, String code) {
        Otp otp = otps.get(otpId);
        if (otp == null || !otp.code.equals(code)) {
            throw new Failure("7", "Doğrulama kodu hatalı.");
        }
        otps.remove(otpId);
        if (otp.onVerified != null) {
            otp.onVerified.run();
        }
    }

    private JsonObject otpMobileInfo(Otp otp, String bank, String uid) {
        JsonObject cardInfo = new JsonObject();
        cardInfo.addProperty("bankShortName", bank);
        cardInfo.addProperty("uid", uid);
        JsonObject verify = new JsonObject();
        verify.addProperty("msisdn", otp.msisdn);
        JsonObject info = new JsonObject();
        info.addProperty("otpId", otp.id);
        info.addProperty("refNo", otp.refNo);
        info.addProperty("otpLenght", otp.code.length());
        info.addProperty("otpIndex", 0);
        info.addProperty("otpDurInMin", 3);
        info.addProperty("allowedOtpAttempts", 3);
        info.addProperty("count", "1");
        info.add("cardInfo", cardInfo);
        info.add("verifyOtpWSResponse", verify);
        return info;
    }
}
