package io.galnevia.okhttp.profiler;

public final class R {

    private R(){}

    public static final class string {

        public static final int app_name = 2132017913;

        private string(){}
    }
}
