/*
 * Holds a billing operation's numeric response code and debug message, and prints both, turning
 * the code into a named constant from the lookup map C.
 */
package billing;

/**
 * Response code and debug message of a billing operation.
 */
public final class BillingResult {

    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        int responseCode = this.responseCode;
        com.google.android.gms.internal.play_billing.f_2 responseCodes = com.google.android.gms.internal.play_billing.a_2.C;
        Integer key = responseCode;
        // A code not found in C prints as RESPONSE_CODE_UNSPECIFIED rather than as the raw number.
        return "Response Code: " + (!responseCodes.containsKey(key)
                ? com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                : (com.google.android.gms.internal.play_billing.a_2) responseCodes.get(key)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
