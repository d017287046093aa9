/*
 * Runs story pages through the DAO: insert two pages of one story, look up by key and by story,
 * update the body, audio path and unsaved flag, then delete. A second test checks that muting a
 * page's audio keeps its stored path.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.StoryPages;
import com.sylerix.dto.StoryPagesPk;
import org.junit.Test;

public class StoryPagesDaoImplTest {

	/**
	 * A per-instance nanoTime story id keeps the by-story counts to this test's pages.
	 */
	private final long storyId = System.nanoTime();

	private StoryPages page(String body, int pageNum) {
		StoryPages dto = new StoryPages();
		dto.setStoryId(storyId);
		dto.setBody(body);
		// Page numbers are stored as shorts. The values 3 and 4 are arbitrary.
		dto.setPageNum((short) pageNum);
		return dto;
	}

	@Test
	public void keepsStoryPages() throws Exception {
		StoryPagesDaoImpl dao = new StoryPagesDaoImpl();
		StoryPagesPk first = dao.insert(page("first", 3));
		StoryPagesPk second = dao.insert(page("second", 4));
		assertTrue(first.getStoryPageId() > 0);
		assertNotEquals(first.getStoryPageId(), second.getStoryPageId());

		StoryPages found = dao.findByPrimaryKey(first);
		assertEquals("first", found.getBody());
		assertEquals(3, found.getPageNum());
		assertEquals(2, dao.findByStories(storyId).length);

		found.setBody("changed");
		found.setAudioPath("a.mp3");
		found.setUnsaved((short) 1);
		// Body, audio path and unsaved flag change in one update. The story id check below shows
		// that fields left untouched stay as they were.
		dao.update(first, found);
		StoryPages again = dao.findByPrimaryKey(first.getStoryPageId());
		assertEquals("changed", again.getBody());
		assertEquals("a.mp3", again.getAudioPath());
		assertEquals(1, again.getUnsaved());
		assertEquals(storyId, again.getStoryId());

		// Deleting second and then first lets the final count confirm that no pages remain for
		// this story.
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(second));
		dao.delete(first);
		assertEquals(0, dao.findByStories(storyId).length);
	}

	@Test
	public void mutedAudioKeepsItsPath() throws Exception {
		StoryPagesDaoImpl dao = new StoryPagesDaoImpl();
		StoryPages dto = page("muted", 1);
		dto.setAudioPath("page.mp3");
		StoryPagesPk pk = dao.insert(dto);
		StoryPages found = dao.findByPrimaryKey(pk);
		found.setIsAudioMuted(true);
		assertNull(found.getAudioPath());
		dao.update(pk, found);
		found.setIsAudioMuted(false);
		assertEquals("page.mp3", found.getAudioPath());
		assertEquals("page.mp3", dao.findByPrimaryKey(pk).getAudioPath());
		dao.delete(pk);
	}
}
