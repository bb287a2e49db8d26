/*
 * Holds the content of one book as a tree of Serializable beans. The root carries a cover,
 * chapters, word entries, pages and playlets. Each page nests image placements, text sections with
 * per-word layout and timing, and page audio, and each playlet nests scenes and their spoken
 * sections. Every class only stores and returns fields through plain getters and setters, with no
 * checks, defaults or derived values, so any field or list may be null until it is set. All nested
 * types are static, so each can be built and passed around without a root instance, and the nested
 * bean types are written along with the root when it is serialized.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java derives one from each
 * class's shape. Adding, removing or retyping a field changes that value, and streams written
 * before the change then fail to read with InvalidClassException.
 */
public class ZHLLrcEntity implements Serializable {

    /**
     * Held as a String, unlike the int id of ZHLTimeBookEntity, so matching the two would need an
     * explicit conversion.
     */
    private String book_id;
    private CoverBean cover;
    private String background_url;
    /**
     * Chapter boundaries are given by page number and word start index; nothing here keeps the
     * list sorted or checks its entries against pages or words.
     */
    private List<ChaptersBean> chapters;
    private List<ZHLWordListEntity> words;
    /**
     * Pages identify themselves by a String page_number, while chapters, image resources, words
     * and page audio use int. Joining them therefore needs parsing, which throws
     * NumberFormatException on a null or non-numeric value.
     */
    private List<PagesBean> pages;
    private List<PlayletsBean> playlets;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public CoverBean getCover() {
        return cover;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this entity. The same holds for every list getter in this file, and each one returns
     * null until its field is assigned.
     */
    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through this entity.
     */
    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public List<ZHLWordListEntity> getWords() {
        return words;
    }

    public void setWords(List<ZHLWordListEntity> words) {
        this.words = words;
    }

    public List<PagesBean> getPages() {
        return pages;
    }

    public void setPages(List<PagesBean> pages) {
        this.pages = pages;
    }

    public List<PlayletsBean> getPlaylets() {
        return playlets;
    }

    public void setPlaylets(List<PlayletsBean> playlets) {
        this.playlets = playlets;
    }

    /**
     * Cover and introduction data for the book: text, several image and video URLs, audio, and two
     * int counts. Nothing is validated, so an unset video_url stays null and an unset
     * video_duration stays 0, which cannot be told apart from a real 0.
     */
    public static class CoverBean implements Serializable {

        private String name;
        private String introduction;
        private String theme;
        private String level;
        private String audio_url;
        private String back_image_sec_url;
        private int words_num;
        private String back_image_url;
        private String introduction_translate;
        private String video_url;
        private String video_image_url;
        /**
         * Int with no unit stated in this class; it is unrelated in type to the String cue bounds
         * used by words and playlet scenes.
         */
        private int video_duration;
        private String video_image_sec_url;
        private String image_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getBack_image_sec_url() {
            return back_image_sec_url;
        }

        public void setBack_image_sec_url(String back_image_sec_url) {
            this.back_image_sec_url = back_image_sec_url;
        }

        public int getWords_num() {
            return words_num;
        }

        public void setWords_num(int words_num) {
            this.words_num = words_num;
        }

        public String getBack_image_url() {
            return back_image_url;
        }

        public void setBack_image_url(String back_image_url) {
            this.back_image_url = back_image_url;
        }

        public String getIntroduction_translate() {
            return introduction_translate;
        }

        public void setIntroduction_translate(String introduction_translate) {
            this.introduction_translate = introduction_translate;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_image_url() {
            return video_image_url;
        }

        public void setVideo_image_url(String video_image_url) {
            this.video_image_url = video_image_url;
        }

        public int getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(int video_duration) {
            this.video_duration = video_duration;
        }

        public String getVideo_image_sec_url() {
            return video_image_sec_url;
        }

        public void setVideo_image_sec_url(String video_image_sec_url) {
            this.video_image_sec_url = video_image_sec_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * A chapter entry holding its number, name, an int page number and an int word start index.
     * Its page_number compares directly with word and image placements but must be converted to
     * match PagesBean's String page_number; for example, chapter page 3 matches a page only after
     * Integer.parseInt("3") or String.valueOf(3).
     */
    public static class ChaptersBean implements Serializable {

        private int chapter_num;
        private String chapter_name;
        private int page_number;
        /**
         * Stored exactly as given, with no check against any list size, so a negative or too-large
         * value passes through unchanged.
         */
        private int word_start_index;
        private String image_url;

        public int getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(int chapter_num) {
            this.chapter_num = chapter_num;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public int getPage_number() {
            return page_number;
        }

        public void setPage_number(int page_number) {
            this.page_number = page_number;
        }

        public int getWord_start_index() {
            return word_start_index;
        }

        public void setWord_start_index(int word_start_index) {
            this.word_start_index = word_start_index;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * One page: its String page number, main image and audio URLs, chapter name, and three lists
     * for image placements, text sections with their words, and page audio entries. The chapter is
     * linked only by chapter_name text, so a chapter renamed in ChaptersBean no longer matches its
     * pages by string equality.
     */
    public static class PagesBean implements Serializable {

        /**
         * String, unlike the int page_number of every nested bean. "07" and "7" are different
         * strings but parse to the same int 7, so equality checks and parsing can disagree.
         */
        private String page_number;
        private String image_url;
        private String audio_url;
        private String chapter_name;
        private List<ImageResourceBean> image_resource;
        private List<SectionsBean> sections;
        /**
         * Each entry carries its own int page_number, so an entry can name a page different from
         * the one holding it; nothing here enforces a match.
         */
        private List<AudioListBean> audio_list;

        /**
         * Returns the String as stored, possibly null, so a caller that parses it has to handle
         * null first.
         */
        public String getPage_number() {
            return page_number;
        }

        public void setPage_number(String page_number) {
            this.page_number = page_number;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public List<ImageResourceBean> getImage_resource() {
            return image_resource;
        }

        public void setImage_resource(List<ImageResourceBean> image_resource) {
            this.image_resource = image_resource;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public List<AudioListBean> getAudio_list() {
            return audio_list;
        }

        public void setAudio_list(List<AudioListBean> audio_list) {
            this.audio_list = audio_list;
        }

        /**
         * Placement of one image on a page: left, top, width and height as ints, a hierarchy
         * value, horizontal and vertical layout ints, and a layout style. The right and bottom
         * edges are derived by addition; for example, left 40 with width 200 gives a right edge of
         * 240, and top 10 with height 50 gives a bottom of 60.
         */
        public static class ImageResourceBean implements Serializable {
            private int height;
            private int hierarchy;
            private int horizontal_layout;
            private String image_url;
            private int left;
            private int width;
            /**
             * Its own int page number, set independently of the String page_number of the
             * enclosing PagesBean, so the two can disagree.
             */
            private int page_number;
            private int top;
            private int vertical_layout;
            private int layout_style;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getHierarchy() {
                return hierarchy;
            }

            public void setHierarchy(int hierarchy) {
                this.hierarchy = hierarchy;
            }

            public int getHorizontal_layout() {
                return horizontal_layout;
            }

            public void setHorizontal_layout(int horizontal_layout) {
                this.horizontal_layout = horizontal_layout;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getLeft() {
                return left;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getPage_number() {
                return page_number;
            }

            public void setPage_number(int page_number) {
                this.page_number = page_number;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public int getVertical_layout() {
                return vertical_layout;
            }

            public void setVertical_layout(int vertical_layout) {
                this.vertical_layout = vertical_layout;
            }

            public int getLayout_style() {
                return layout_style;
            }

            public void setLayout_style(int layout_style) {
                this.layout_style = layout_style;
            }
        }

        /**
         * One text section of a page: its sequence, text, translation, title, a set_type int and
         * the words it contains. section_sequence is a String, so ordering sections with
         * String.compareTo puts "10" before "9"; numeric order needs parsing first.
         */
        public static class SectionsBean implements Serializable {

            private String section_sequence;
            private String text;
            private String translate;
            private int set_type;
            private String title;
            /**
             * Per-word layout and timing for this section. The section text is a separate field,
             * and nothing keeps it in step with the word_text values of this list.
             */
            private List<WordsBean> words;

            public String getSection_sequence() {
                return section_sequence;
            }

            public void setSection_sequence(String section_sequence) {
                this.section_sequence = section_sequence;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
            public String getTranslate() {
                return translate;
            }

            public void setTranslate(String translate) {
                this.translate = translate;
            }

            public int getSet_type() {
                return set_type;
            }

            public void setSet_type(int set_type) {
                this.set_type = set_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<WordsBean> getWords() {
                return words;
            }

            public void setWords(List<WordsBean> words) {
                this.words = words;
            }

            /**
             * One word on the page, carrying the same nine placement fields as ImageResourceBean
             * with the same int types, plus its text, sequence, a cue range and a list of further
             * cue ranges. The two classes share no common type, so code that handles placement has
             * to read each one separately.
             */
            public static class WordsBean implements Serializable {

                /**
                 * String, so the ordering rule noted for section_sequence applies here too: "10"
                 * sorts before "2" as text.
                 */
                private String word_sequence;
                private String word_text;
                private int left;
                private int top;
                private int width;
                private int height;
                private int page_number;
                private int horizontal_layout;
                private int vertical_layout;
                private int hierarchy;
                private int layout_style;
                /**
                 * Cue bounds are Strings, so a length needs parsing first. For example, start
                 * "1200" and end "1850" give 650 after Long.parseLong on each, while a null or
                 * empty value makes parseLong throw NumberFormatException.
                 */
                private String cue_start_ms;
                private String cue_end_ms;
                /**
                 * Further cue ranges for the same word, each tagged with an int audio_type. They
                 * are independent of cue_start_ms and cue_end_ms above, and nothing here derives
                 * one from the other or checks them against each other.
                 */
                private List<AudioTimeBean> audio_time;

                public String getWord_sequence() {
                    return word_sequence;
                }

                public void setWord_sequence(String word_sequence) {
                    this.word_sequence = word_sequence;
                }

                public String getWord_text() {
                    return word_text;
                }

                public void setWord_text(String word_text) {
                    this.word_text = word_text;
                }

                public int getLeft() {
                    return left;
                }

                public void setLeft(int left) {
                    this.left = left;
                }

                public int getTop() {
                    return top;
                }

                public void setTop(int top) {
                    this.top = top;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getPage_number() {
                    return page_number;
                }

                public void setPage_number(int page_number) {
                    this.page_number = page_number;
                }

                public int getHorizontal_layout() {
                    return horizontal_layout;
                }

                public void setHorizontal_layout(int horizontal_layout) {
                    this.horizontal_layout = horizontal_layout;
                }

                public int getVertical_layout() {
                    return vertical_layout;
                }

                public void setVertical_layout(int vertical_layout) {
                    this.vertical_layout = vertical_layout;
                }

                public int getHierarchy() {
                    return hierarchy;
                }

                public void setHierarchy(int hierarchy) {
                    this.hierarchy = hierarchy;
                }

                public int getLayout_style() {
                    return layout_style;
                }

                public void setLayout_style(int layout_style) {
                    this.layout_style = layout_style;
                }

                /**
                 * Returns the raw String, which may be null or empty when the value was never
                 * assigned.
                 */
                public String getCue_start_ms() {
                    return cue_start_ms;
                }

                public void setCue_start_ms(String cue_start_ms) {
                    this.cue_start_ms = cue_start_ms;
                }

                public String getCue_end_ms() {
                    return cue_end_ms;
                }

                public void setCue_end_ms(String cue_end_ms) {
                    this.cue_end_ms = cue_end_ms;
                }

                public List<AudioTimeBean> getAudio_time() {
                    return audio_time;
                }

                public void setAudio_time(List<AudioTimeBean> audio_time) {
                    this.audio_time = audio_time;
                }

                /**
                 * One timed range for a word, with an int audio_type. AudioListBean has a field
                 * with the same name and type, but these classes do not link the two.
                 */
                public static class AudioTimeBean implements Serializable {

                    private String cue_start_ms;
                    private String cue_end_ms;
                    private int audio_type;

                    public String getCue_start_ms() {
                        return cue_start_ms;
                    }

                    public void setCue_start_ms(String cue_start_ms) {
                        this.cue_start_ms = cue_start_ms;
                    }

                    public String getCue_end_ms() {
                        return cue_end_ms;
                    }

                    public void setCue_end_ms(String cue_end_ms) {
                        this.cue_end_ms = cue_end_ms;
                    }

                    public int getAudio_type() {
                        return audio_type;
                    }

                    public void setAudio_type(int audio_type) {
                        this.audio_type = audio_type;
                    }
                }
            }
        }

        /**
         * One audio entry for a page: its own int page number, a URL and an audio_type. These are
         * set independently of the enclosing PagesBean's String page_number and audio_url.
         */
        public static class AudioListBean implements Serializable {

            private int page_number;
            private String audio_url;
            private int audio_type;

            public int getPage_number() {
                return page_number;
            }

            public void setPage_number(int page_number) {
                this.page_number = page_number;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public void setAudio_url(String audio_url) {
                this.audio_url = audio_url;
            }

            public int getAudio_type() {
                return audio_type;
            }

            public void setAudio_type(int audio_type) {
                this.audio_type = audio_type;
            }
        }
    }

    /**
     * One playlet: an audio URL, an int duration, a title and its scenes. The duration is an int
     * while scene cue bounds are Strings, so comparing them needs parsing first, and this class
     * states no common unit for them.
     */
    public static class PlayletsBean implements Serializable {

        private String audio_url;
        private int duration;
        private String title;
        private List<PlayletScenesBean> playlet_scenes;

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        /**
         * Returns 0 when the field was never set, which cannot be told apart from a real zero
         * length.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<PlayletScenesBean> getPlaylet_scenes() {
            return playlet_scenes;
        }

        public void setPlaylet_scenes(List<PlayletScenesBean> playlet_scenes) {
            this.playlet_scenes = playlet_scenes;
        }

        /**
         * One scene: its content and translation, a String cue range and the sections spoken in
         * it. The scene's range is stored separately from its sections' ranges, so nothing keeps
         * the sections inside it.
         */
        public static class PlayletScenesBean implements Serializable {

            private String content;
            private String translate_content;
            private String cue_start_ms;
            private String cue_end_ms;
            /**
             * Sections appear in the order the list holds them; nothing here sorts them by their
             * cue bounds.
             */
            private List<ScenesSectionsBean> scenes_sections;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTranslate_content() {
                return translate_content;
            }

            public void setTranslate_content(String translate_content) {
                this.translate_content = translate_content;
            }

            public String getCue_start_ms() {
                return cue_start_ms;
            }

            public void setCue_start_ms(String cue_start_ms) {
                this.cue_start_ms = cue_start_ms;
            }

            public String getCue_end_ms() {
                return cue_end_ms;
            }

            public void setCue_end_ms(String cue_end_ms) {
                this.cue_end_ms = cue_end_ms;
            }

            public List<ScenesSectionsBean> getScenes_sections() {
                return scenes_sections;
            }

            public void setScenes_sections(List<ScenesSectionsBean> scenes_sections) {
                this.scenes_sections = scenes_sections;
            }

            /**
             * One spoken line of a scene: its character, content, translation and its own String
             * cue range, with the same parsing rules as the other cue bounds in this file.
             */
            public static class ScenesSectionsBean implements Serializable {

                private String character;
                private String content;
                private String translate_content;
                private String cue_start_ms;
                private String cue_end_ms;

                public String getCharacter() {
                    return character;
                }

                public void setCharacter(String character) {
                    this.character = character;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTranslate_content() {
                    return translate_content;
                }

                public void setTranslate_content(String translate_content) {
                    this.translate_content = translate_content;
                }

                public String getCue_start_ms() {
                    return cue_start_ms;
                }

                public void setCue_start_ms(String cue_start_ms) {
                    this.cue_start_ms = cue_start_ms;
                }

                public String getCue_end_ms() {
                    return cue_end_ms;
                }

                public void setCue_end_ms(String cue_end_ms) {
                    this.cue_end_ms = cue_end_ms;
                }
            }
        }
    }
}
