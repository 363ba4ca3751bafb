/*
 * Immutable pair of a status code and the wait before the next request, compared by value.
 */
package app.transport;

import helpers.ObjectHelpers;
import pool.LayoutTypeMapper;

public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponse(int i, long j) {
        // A status of zero counts as missing and is rejected with a NullPointerException.
        if (i == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = i;
        this.nextRequestWaitMillis = j;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        BackendResponse backendResponse = (BackendResponse) obj;
        return LayoutTypeMapper.isSameStatus(this.status, backendResponse.status) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Mixes the status hash with 1000003, then XORs in the wait folded from its high and low
        // 32 bits into an int. Both fields take part, matching equals.
        return ((LayoutTypeMapper.statusHash(this.status) ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(ObjectHelpers.describeStatus(this.status));
        sb.append(", nextRequestWaitMillis=");
        return ObjectHelpers.appendLong(sb, this.nextRequestWaitMillis, "}");
    }
}
