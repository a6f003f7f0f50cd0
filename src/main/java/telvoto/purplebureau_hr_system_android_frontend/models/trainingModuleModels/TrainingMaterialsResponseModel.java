/*
 * Gson model of one training's slides. The reply's "data" array becomes a list of nested Datum
 * entries. Each entry holds an Attributes object whose attachment type says which content field
 * applies: slidesText, pdfUrl, imageUrl or videoUrl. The class only stores and returns values; it
 * fills in no defaults and validates nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The slides of one training (/api/v2/training/trainings/{id}/materials.json).
 */
public class TrainingMaterialsResponseModel {

    /**
     * Inside this class, the name Datum means the nested slide class, which shadows the package's
     * category Datum. The list is null when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * One slide.
     */
    public static class Datum {

        /**
         * Kept as text, unlike the int id of Training.
         */
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Left null when the slide has no "attributes" key.
         */
        @Expose
        @SerializedName("attributes")
        private Attributes attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Attributes getAttributes() {
            return attributes;
        }

        public void setAttributes(Attributes attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * What a slide shows, by attachment type.
     */
    public static class Attributes {

        /**
         * "Text", "PDF", "Image" or "Video".
         */
        @Expose
        @SerializedName("attachment_type")
        private String attachmentType;
        /**
         * HTML.
         */
        @Expose
        @SerializedName("slides_text")
        private String slidesText;
        /**
         * Relative to the URL header.
         */
        @Expose
        @SerializedName("pdf_url")
        private String pdfUrl;
        /**
         * Relative to the URL header.
         */
        @Expose
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * A YouTube link ending in "=<video key>".
         */
        @Expose
        @SerializedName("video_url")
        private String videoUrl;

        /**
         * Returned exactly as sent; any value outside the four listed passes through unchanged.
         */
        public String getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(String attachmentType) {
            this.attachmentType = attachmentType;
        }

        /**
         * Raw HTML, returned unescaped.
         */
        public String getSlidesText() {
            return slidesText;
        }

        public void setSlidesText(String slidesText) {
            this.slidesText = slidesText;
        }

        /**
         * Returned still relative, so the URL header must be put in front of it before loading.
         */
        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        /**
         * Also relative; the URL header must be put in front of it, as with pdfUrl.
         */
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Returned whole; nothing here extracts the video key after the final "=".
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
