// Stand-in for the survey/step framework org.talberia.backbone: a file produced by a step.
package org.talberia.backbone.result;

import java.io.File;
import java.io.Serializable;

/** A file with its content type. */
public class FileResult implements Serializable {
    private final String identifier;
    private final File file;
    private final String contentType;

    public FileResult(String identifier, File file, String contentType) {
        this.identifier = identifier;
        this.file = file;
        this.contentType = contentType;
    }

    public File getFile() {
        return file;
    }

    public String getContentType() {
        return contentType;
    }
}
