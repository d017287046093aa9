package com.sylerix.dao;

import com.sylerix.dto.StoryPages;
import com.sylerix.dto.StoryPagesPk;
import com.sylerix.exceptions.StoryPagesDaoException;

import java.util.Date;

/**
 * Data-access contract for the story_pages table, shaped like SharedStoriesDao: lookups by primary
 * key return one StoryPages, every other finder returns an array, and insert returns a
 * StoryPagesPk. Each column has its own findWhere...Equals method whose parameter type follows the
 * column: long for the ids, short for page_num and unsaved, String for body and the image and
 * audio paths, and java.util.Date for date_created and date_modified. A caller holding an int page
 * number or unsaved value must cast it to short first. Every table operation declares
 * StoryPagesDaoException; the maxRows accessors declare nothing. findByDynamicSelect takes a whole
 * select statement, findByDynamicWhere only the where/order-by part.
 */
public interface StoryPagesDao
{

	/**
	 Inserts a new row in the story_pages table.
	*/
	public StoryPagesPk insert( StoryPages dto )
		throws StoryPagesDaoException;

	/**
	 Updates a single row in the story_pages table.
	*/
	public void update( StoryPagesPk pk, StoryPages dto )
		throws StoryPagesDaoException;

	/**
	 Deletes a single row in the story_pages table.
	*/
	public void delete( StoryPagesPk pk )
		throws StoryPagesDaoException;

	/**
	 Finds a single row in the story_pages table.
	*/
	public StoryPages findByPrimaryKey( StoryPagesPk pk )
		throws StoryPagesDaoException;

	/**
	 Finds a single row in the story_pages table.
	*/
	public StoryPages findByPrimaryKey( long storyPageId )
		throws StoryPagesDaoException;

	/**
	 Finds all rows in the story_pages table.
	*/
	public StoryPages[] findAll()
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table with a foreign key reference to the stories.story_id column.
	*/
	public StoryPages[] findByStories( long storyId )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified story_page_id value.
	*/
	public StoryPages[] findWhereStoryPageIdEquals( long storyPageId )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified story_id value.
	*/
	public StoryPages[] findWhereStoryIdEquals( long storyId )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified body value.
	*/
	public StoryPages[] findWhereBodyEquals( String body )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified page_num value.
	*/
	public StoryPages[] findWherePageNumEquals( short pageNum )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified image_path value.
	*/
	public StoryPages[] findWhereImagePathEquals( String imagePath )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified image_path_med value.
	*/
	public StoryPages[] findWhereImagePathMedEquals( String imagePathMed )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified image_path_sml value.
	*/
	public StoryPages[] findWhereImagePathSmlEquals( String imagePathSml )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified audio_path value.
	*/
	public StoryPages[] findWhereAudioPathEquals( String audioPath )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified date_created value.
	*/
	public StoryPages[] findWhereDateCreatedEquals( Date dateCreated )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified date_modified value.
	*/
	public StoryPages[] findWhereDateModifiedEquals( Date dateModified )
		throws StoryPagesDaoException;

	/**
	 Finds rows in the story_pages table that have the specified unsaved value.
	*/
	public StoryPages[] findWhereUnsavedEquals( short unsaved )
		throws StoryPagesDaoException;

	/**
	 Sets the value of maxRows
	*/
	public void setMaxRows( int maxRows );

	/**
	 Gets the value of maxRows
	*/
	public int getMaxRows();

	/**
	 Method 'findByDynamicSelect'
	 
	 @param sql - The SQL select statement to be executed.
	 @param sqlParams - An array of the parameters to be applied to the sql.
	*/
	public StoryPages[] findByDynamicSelect( String sql, Object[] sqlParams )
		throws StoryPagesDaoException;

	/**
	 Method 'findByDynamicWhere'
	 
	 @param sql sql - The SQL where/orderBy clause to be executed.
	 @param sqlParams - An array of the parameters to be applied to the sql.
	*/
	public StoryPages[] findByDynamicWhere( String sql, Object[] sqlParams )
		throws StoryPagesDaoException;

}
