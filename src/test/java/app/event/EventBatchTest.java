/*
 * Checks that an EventBatch encodes to the exact protobuf bytes expected. The setters are called
 * in a different order from the field order of the expected bytes, so the test shows that encode()
 * writes fields by tag rather than by call order.
 */
package app.event;

import static org.junit.Assert.assertArrayEquals;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBatchTest {

    @Test
    public void batchIsEncodedAsProtobufInTagOrder() {
        // The call order here is 4, 3, 2, 1 by tag, which is the reverse of the order in the
        // expected array.
        EventBatch batch = EventBatch.builder()
                .setLogSource("s")
                .setConnection(ConnectionInfo.builder().setDetails(TimeSpan.builder().setStart(5).build()).build())
                .addEvent(LogEvent.builder().setName("d")
                        .setItems(Collections.singletonList(new LandingPresenter(3, "x"))).build())
                .setWindow(TimeRange.builder().setStart(1).setEnd(2).build())
                .build();

        byte[] expected = {
                0x0A, 4, 0x08, 1, 0x10, 2,                          // 1 window {start 1, end 2}
                0x12, 10, 0x0A, 1, 'd', 0x12, 5, 0x08, 3, 0x12, 1, 'x', // 2 event {name, item {3, "x"}}
                0x1A, 4, 0x0A, 2, 0x08, 5,                          // 3 connection {details {start 5}}
                0x22, 1, 's'                                        // 4 log source
        };
        // The comparison is byte for byte, so a missing, extra or reordered byte fails the test.
        assertArrayEquals(expected, batch.encode());
    }
}
