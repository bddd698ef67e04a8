// Stand-in for androidx.camera.core.ImageAnalysis (CameraX is not served here). While bound and given an
// analyzer, it hands the analyzer frames of the stand-in camera (stub.camera.CameraFeed, an image file) on the
// analyzer's executor, one at a time: the next frame follows once the previous ImageProxy is closed.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

import stub.camera.CameraFeed;

/**
 * Frames come from a daemon thread that restart() replaces whenever the analyzer or the bound
 * state changes; each frame waits until its ImageProxy is closed, then 100 ms pass before the next
 * frame is read.
 */
public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private static final long FRAME_INTERVAL_MS = 100;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private Thread feeder;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        restart();
    }

    public synchronized void clearAnalyzer() {
        this.analyzer = null;
        restart();
    }

    @Override
    public synchronized void onBind(boolean bound) {
        super.onBind(bound);
        restart();
    }

    private void restart() {
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
        if (isBound() && analyzer != null) {
            final Executor frameExecutor = executor;
            final Analyzer frameAnalyzer = analyzer;
            feeder = new Thread(() -> feed(frameExecutor, frameAnalyzer), "CameraX stand-in analysis");
            feeder.setDaemon(true);
            feeder.start();
        }
    }

    private void feed(Executor frameExecutor, Analyzer frameAnalyzer) {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                CameraFeed.Frame frame = CameraFeed.frame();
                if (frame != null) {
                    FrameProxy proxy = new FrameProxy(frame);
                    frameExecutor.execute(() -> {
                        if (!Thread.currentThread().isInterrupted()) {
                            frameAnalyzer.analyze(proxy);
                        }
                    });
                    proxy.awaitClose();
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException ignored) {
            // unbound or analyzer changed
        }
    }

    public static final class Builder {

        /**
         * Both builder settings ignore their argument in this stub, while CameraX applies the
         * backpressure strategy and the target resolution.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private static final class FrameProxy implements ImageProxy {
        private final CameraFeed.Frame frame;
        private final PlaneProxy[] planes;
        private final long timestamp = System.nanoTime();
        private boolean closed;

        FrameProxy(CameraFeed.Frame frame) {
            this.frame = frame;
            // U and V are filled with 128, so only luminance carries the picture; chroma sizes
            // round up, so a 5x3 frame gives 3x2 chroma planes.
            int chromaWidth = (frame.width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((frame.height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new PlaneProxy[] {plane(frame.luminance, frame.width), plane(chroma, chromaWidth), plane(chroma.clone(), chromaWidth)};
        }

        private static PlaneProxy plane(byte[] data, int rowStride) {
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(data);
                }
            };
        }

        synchronized void awaitClose() throws InterruptedException {
            while (!closed) {
                wait();
            }
        }

        @Override
        public synchronized void close() {
            closed = true;
            notifyAll();
        }

        @Override
        public int getWidth() {
            return frame.width;
        }

        @Override
        public int getHeight() {
            return frame.height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }
            };
        }

        @Override
        public Image getImage() {
            return null;
        }
    }
}
