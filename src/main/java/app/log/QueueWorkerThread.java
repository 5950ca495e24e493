/*
 * One Thread type serves two queue consumers, chosen by kind. Kind 0 runs an endless loop that
 * takes tag/message pairs from a FileLogSink's queue and writes each with writeEntry. Any other
 * kind consumes Message objects from a MobileServerMock's queue. The owner must be of the class
 * that matches kind, otherwise the cast in the chosen loop throws ClassCastException.
 */
package app.log;

import android.util.Pair;

import com.wellania.alarmguard.network.Message;

import alarm.client.MobileServerMock;

/**
 * queue consumer, use kind/owner to branch the thread action.
 */
public final class QueueWorkerThread extends Thread {

    public final int kind;

    /**
     * Typed as Object and cast to the expected owner class inside each loop.
     */
    public final Object owner;

    public QueueWorkerThread(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                runLogWriter();
                break;
            default:
                runMessageConsumer();
        }
    }

    private void runMessageConsumer() {
        MobileServerMock thisMock = (MobileServerMock) owner;
        // Consumes only while the mock's started flag is false. The flag is checked once per taken
        // message, so setting it does not end a take that is blocked.
        while (!thisMock.started) {
            // 把线程的wait()方法都集中到了Queue中操作，当队列为空的时候消费线程不会被CPU调度
            try {
                // 当消费线程启动，去队列中消费，若队列为空的话会阻塞
                Message message = (Message) thisMock.queue.take();
                // Data messages go to handleMessage and one-second ticks to tick; other types are
                // ignored.
                switch (message.getType()) {
                    case MSG_ON_DATA_RECEIVE:
                        MobileServerMock.handleMessage(thisMock, message);
                        break;

                    case MSG_ONE_SECONDS:
                        MobileServerMock.tick(thisMock);
                        break;
                    default:
                        break;
                }
            } catch (InterruptedException e) {
                // An interrupt is logged and the loop resumes rather than exiting.
                Log2.mobileServerError("MobileServerMock processThread error", e);
            }
        }
    }

    private void runLogWriter() {
        //noinspection InfiniteLoopStatement
        while (true) {
            try {
                // 从队列中取出日志
                Pair<String, String> message = ((FileLogSink) owner).queue.take();
                // Entries are written one at a time in queue order; an interrupt is only printed
                // and does not end the loop.
                FileLogSink.writeEntry((FileLogSink) owner, message.first, message.second);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }

}
