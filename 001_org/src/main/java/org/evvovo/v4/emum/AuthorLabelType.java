package org.evvovo.v4.emum;

/*
作者标签类型, "loveshow"(爱情秀场), "rec"(三天推荐), "live"(今日直播)
*/
public enum AuthorLabelType {
    /**
     * Constant names are used as written, in lower case, so their name() strings stay exactly as
     * listed above.
     */
    loveshow,rec,live,update
}
