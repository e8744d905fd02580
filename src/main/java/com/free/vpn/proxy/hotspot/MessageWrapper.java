/*
 * Converts a CallResult into text or an ErrorStatus; only a response with code 0 keeps its body as
 * text.
 */
package com.free.vpn.proxy.hotspot;

public final class MessageWrapper {
    public ErrorStatus status;
    public String text;

    public MessageWrapper(int code, String text) {
        this.status = new ErrorStatus(code, text, 1);
    }

    public static MessageWrapper fromResult(CallResult result) {
        int code;
        if (result instanceof ResponseResult) {
            ResponseResult successResult = (ResponseResult) result;
            if (successResult.code == 0) {
                return new MessageWrapper(successResult.body);
            }
            // Non-zero response codes map to error 5, FailureResult to 4, ErrorResult to 3, each
            // with the result's message.
            code = 5;
        } else if (result instanceof FailureResult) {
            code = 4;
        } else if (result instanceof ErrorResult) {
            code = 3;
        } else {
            // Any other result type becomes an empty-text wrapper with no status.
            return new MessageWrapper("");
        }
        return CommonUtils.INSTANCE.errorFromCodeWithMessage(code, result.message());
    }

    public MessageWrapper(String text) {
        this.text = text;
    }
}
