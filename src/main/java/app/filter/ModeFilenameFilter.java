/*
 * A FilenameFilter whose fixed mode chooses which of three static checks decides each file; modes
 * 0 and 1 use two CrashlyticsReportPersistence methods.
 */
package app.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import es.seldatro.android.tui.store.helpers.CardRenderHelper;

import java.io.File;
import java.io.FilenameFilter;

public final class ModeFilenameFilter implements FilenameFilter {
    public final int mode;

    public ModeFilenameFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {

        switch (this.mode) {
            case 0:
                return CrashlyticsReportPersistence.b(dir, name);
            case 1:
                return CrashlyticsReportPersistence.d(dir, name);
            // Every other mode, negatives included, uses acceptBlobFile.
            default:
                return CardRenderHelper.acceptBlobFile(dir, name);
        }
    }
}
