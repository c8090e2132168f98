/*
 * Supplies RoundRobinLoadBalancer instances built around the given helper under the fixed name
 * "round_robin"; the other overridden queries return constants, and any raw service config map is
 * ignored in favour of a fixed "no service config" result.
 */
package app.grpc;

import io.grpc.b0_2;
import io.grpc.u_2;
import io.grpc.v_2;

import java.util.Map;

/**
 * A provider for {@link RoundRobinLoadBalancer}.
 */
public final class RoundRobinProvider extends v_2 {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public u_2 a(u_2.d_2 helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public int c() {
        return 5;
    }

    @Override
    public String b() {
        return "round_robin";
    }

    @Override
    public b0_2.b_2 e(Map<String, ?> rawServiceConfig) {
        return new b0_2.b_2("no service config");
    }
}
