/*
 * Tracks ad load failures by id and spaces out reloads using a backoff table indexed by failure
 * count. recordFailure creates or advances a record. canReload compares the time since the last
 * failure with the current delay and stores the answer in canRetry, which decides whether the next
 * failure advances the count. clearFailure drops the record.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdFailureTracker {
    public final Map<String, FailureRecord> adStates;
    // 失败后重新加载的间隔（毫秒），按失败次数取值
    private final List<Long> frequencies;

    public AdFailureTracker() {
        adStates = new ConcurrentHashMap<>();
        frequencies = Arrays.asList(
                0L, 1000L, 5000L, 10000L, 30000L, 60000L, 120000L, 240000L, 480000L);
    }

    public final void recordFailure(String id) {
        try {
            FailureRecord failureRecord = adStates.get(id);
            if (failureRecord == null) {
                failureRecord = new FailureRecord();
                adStates.put(id, failureRecord);
            } else if(failureRecord.canRetry) {
                failureRecord.failureCount++;
                failureRecord.lastFailureTime = System.currentTimeMillis();
            }
            // A new record has count 1, which gives 1000 ms. A count of 9 wraps to index 0, which
            // gives 0 ms.
            long frequency = frequencies.get(failureRecord.failureCount % frequencies.size());
            new StringBuilder(id)
                    .append(failureRecord.toString()).append("frequency (")
                    .append(frequency / 1000).append("s)");
            AdDebug.reportInit();
        } catch (Throwable ignore) {
        }
    }

    public final void clearFailure(String id) {
        try {
            adStates.remove(id);
        } catch (Throwable ignore) {
        }
    }

    public final boolean canReload(String id) {
        boolean canReload = true;
        try {
            FailureRecord failureRecord = adStates.get(id);
            if (failureRecord != null && failureRecord.failureCount >= 0) {
                long frequency = frequencies.get(failureRecord.failureCount % frequencies.size());
                // With a count of 3 the delay is 10000 ms, so a failure 4 s ago returns false and
                // a failure 12 s ago returns true.
                canReload = System.currentTimeMillis() - failureRecord.lastFailureTime >= frequency;
                failureRecord.canRetry = canReload;
                // Once the count reaches the table size of 9 it resets to 0, so the next recorded
                // failure starts again at count 1, which gives 1 s.
                if (failureRecord.failureCount >= frequencies.size()) {
                    failureRecord.failureCount = 0;
                }
                new StringBuilder(id)
                        .append(failureRecord.toString())
                        .append(canReload ? "Ad can reload." : "Ad can't reload.")
                        .append(" frequency (")
                        .append(frequency / 1000).append("s)");
                AdDebug.reportInit();
            }
        } catch (Throwable ignore) {
        }
        return canReload;
    }

    final class FailureRecord {
        /**
         * New records start at count 1 and stamp the current time, so the first wait is 1 s from
         * creation.
         */
        int failureCount = 1;
        long lastFailureTime = System.currentTimeMillis();
        boolean canRetry = true;

        @Override
        public final String toString() {
            return ", AdFailed (" + "num: " + failureCount +
                    ", time: " + lastFailureTime + "). ";
        }
    }

}
