package com.daltevex.timer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class PostponingTimerTest {

    @Test
    void quickTriggersFireOnceAfterTheLast() throws Exception {
        AtomicInteger fired = new AtomicInteger();
        CountDownLatch first = new CountDownLatch(1);
        PostponingTimer timer = new PostponingTimer(300, () -> {
            fired.incrementAndGet();
            first.countDown();
        });
        Thread thread = new Thread(timer);
        thread.start();

        timer.trigger();
        // the further triggers must come while the countdown runs
        for (int i = 0; i < 1000 && !timer.toString().contains("isScheduled=true"); i++) {
            Thread.sleep(10);
        }
        timer.trigger();
        timer.trigger();
        timer.trigger();
        assertTrue(first.await(30, TimeUnit.SECONDS));

        // stop ends the loop while it waits for a trigger, with no further event
        timer.stop();
        thread.join(30000);
        assertFalse(thread.isAlive());
        assertEquals(1, fired.get());
    }
}
