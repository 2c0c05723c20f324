package be.pw.geocopy.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class times some action and logs the duration on trace level.<br/>
 * Typical usage : <br/>
 * <code>PerformanceLogger perf = new PerformanceLogger("myOperation()",this.getClass());<br/>
 * perf.start();<br/>
 * myOperation();<br/>
 * perf.stop();<br/></code>
 * Logging output will be {classname} - myOperation took {x} ms." or "{classname} - myOperation took {x} s.".
 * 
 */
public class PerformanceLogger {

    private static final Log LOG = LogFactory.getLog(PerformanceLogger.class);
    private String operation;
    private Class clazz;
    private long from = 0L;
    private long to = 0L;
    private boolean enabled = false;

    /**
     * Nanoseconds per millisecond: 2,500,000 ns / 1e6 = 2.5 ms.
     */
    private static final double NANOS_PER_MILLISECOND = 1e6;

    /**
     * Constructor.
     * 
     * @param operation
     *            name of the operation that is being timed
     * @param clazz
     *            class from which the operation is called
     */
    public PerformanceLogger(String operation, Class clazz) {
        this.operation = operation;
        this.clazz = clazz;
        // Trace level is checked once here, so a later change of log level does not affect this
        // instance.
        enabled = LogFactory.getLog(this.getClass()).isTraceEnabled();
    }

    /**
     * Start timer.
     */
    public final void start() {
        this.from = System.nanoTime();
    }

    /**
     * Stop timer and log.
     */
    public final void stop() {
        this.to = System.nanoTime();
        // When tracing is off no message is built, though the timestamps are still taken.
        if (enabled) {
            // The threshold is 100 ns, so almost every timing is reported in seconds; 50 ns gives
            // 0.00005 ms, while 3,000,000 ns gives 0.003 s.
            if ((this.to - this.from) < 100) {
                LOG.trace(clazz.getSimpleName() + " - " + operation + " took "
                        + ((this.to - this.from) / NANOS_PER_MILLISECOND) + " ms");
            } else {
                LOG.trace(clazz.getSimpleName() + " - " + operation + " took " + ((this.to - this.from) / 1e9) + " s");
            }
        }
    }
}
