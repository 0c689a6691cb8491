package com.lanmelor;

/**
 * 书籍记录实体
 */
public class BookRecord extends LocalBook {

    // 空参构造
    public BookRecord() {
        super();
    }

    // 全参构造
    public BookRecord(long id, int source, String filePath, long fileSize, String coverUrl,
                      String title, long lastReadChapterId, String author, boolean isFinished,
                      Float readProgress, String lastUpdateTime, int classify, long createTime, long updateTime, String description,
                      String tags, String grade, String recommendReason, String editor, String release, String classId,
                      String language, long collectNum, String status, float scoreNum) {

        // Parameters land in differently named inherited fields: source goes to mediaTypeCode,
        // filePath to ordersCode, fileSize to mediaCode, lastReadChapterId to mediaNameCode,
        // readProgress to recordIndexCodeE.
        this.id = id;
        this.mediaTypeCode = source;
        this.ordersCode = filePath;
        this.mediaCode = fileSize;
        this.coverUrl = coverUrl;
        this.title = title;
        this.mediaNameCode = lastReadChapterId;
        this.author = author;
        this.finished = isFinished;
        // readProgress is a boxed Float, so it may be null here.
        this.recordIndexCodeE = readProgress;
        this.DefaultDisplayKey = lastUpdateTime;
        this.classify = classify;
        this.CompatibilityColumnConverter = createTime;
        this.endTime = updateTime;
        this.description = description;
        this.UriStringValidator = tags;
        this.grade = grade;
        this.recommendReason = recommendReason;
        this.editor = editor;
        this.release = release;
        this.classId = classId;
        this.language = language;
        this.collectNum = collectNum;
        this.status = status;
        this.score_num = scoreNum;
    }
}
