/*
 * Service error codes 10 to 13, each paired with a Turkish message for display, which getCode and
 * getMessage return.
 */
package com.lantefen.bexandroidsdk.enums;

public enum ServiceErrorCode {
    INVALID_TOKEN(10, "Geçersiz token"),
    SESSION_EXPIRED(11, "Oturum süresi dolmuştur"),
    INVALID_API_KEY(12, "Geçersiz Token veya API Anahtarı"),
    INTERNAL_SYSTEM_ERROR(13, "Sistem Hatası");

    private int code;
    private String message;

    ServiceErrorCode(int code, String message){
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
