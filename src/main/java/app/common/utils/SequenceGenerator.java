package app.common.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceGenerator
{
    private static final AtomicInteger counter = new AtomicInteger(1);
    // Returns the current id and advances the counter, wrapping to 1 after 0xFFFFFF
    public static int nextId()
    {
        for (;;)
        {
            int current = counter.get();
            int next    = current + 1;
            next        = next > 0xFFFFFF ? 1 : next;
            // Retried when another thread moved first, so concurrent callers never get the same id
            // within one cycle of 1..0xFFFFFF.
            if (counter.compareAndSet(current, next))
            {
                return current;
            }
        }
    }
}
